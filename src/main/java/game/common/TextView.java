package game.common;

public class TextView {
}
