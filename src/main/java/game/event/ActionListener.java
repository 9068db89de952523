package game.event;

public interface ActionListener {
	void actionPerformed(ActionEvent e);
}
