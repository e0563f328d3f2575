// Stand-in for the game's ClickEvent: what clicking a chat part does, shown after it in the stand-in server's output.
package net.minecraft.network.chat;

public interface ClickEvent {
    String describe();

    record RunCommand(String command) implements ClickEvent {
        @Override
        public String describe() {
            return "runs " + command;
        }
    }

    record SuggestCommand(String command) implements ClickEvent {
        @Override
        public String describe() {
            return "suggests " + command;
        }
    }
}
