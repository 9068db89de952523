package game.event;

import java.util.EventObject;

/**
 * What a button hands its listeners: the button itself as the source.
 */
public class ActionEvent extends EventObject {
	public ActionEvent(Object source) {
		super(source);
	}
}
