// Stand-in for brigadier's StringArgumentType: a word, a quoted string, or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) { this.greedy = greedy; }

    public static StringArgumentType string() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        if (greedy) {
            String rest = reader.getRemaining();
            reader.setCursor(reader.getCursor() + rest.length());
            return rest;
        }
        // Only double quotes open a quoted string and backslash escapes are kept as typed, unlike
        // brigadier, which also accepts single quotes and handles escapes.
        if (!reader.canRead() || reader.peek() != '"') return reader.readUnquotedString();
        reader.skip();
        StringBuilder out = new StringBuilder();
        while (reader.canRead()) {
            char c = reader.peek();
            reader.skip();
            if (c == '"') return out.toString();
            out.append(c);
        }
        throw new CommandSyntaxException("Unclosed quoted string");
    }
}
