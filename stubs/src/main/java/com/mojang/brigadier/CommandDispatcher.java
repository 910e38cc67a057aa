// Stand-in for brigadier's CommandDispatcher: walks the registered tree along the input and runs the command.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        while (reader.canRead()) {
            if (node != null) reader.skip();
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> matched = null;
            // literals are tried before arguments, as brigadier does
            for (var child : candidates.stream().sorted(Comparator.comparing(c -> !(c instanceof LiteralArgumentBuilder))).toList()) {
                reader.setCursor(start);
                if (child.requirement.test(source) && child.parse(reader, context)
                        && (!reader.canRead() || reader.peek() == ' ')) {
                    // The first child that parses is kept and never revisited, even if the rest of
                    // the input then fails under it; brigadier tries every matching branch and
                    // keeps the best.
                    matched = child;
                    break;
                }
            }
            if (matched == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = matched;
            candidates = node.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }
}
