package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Random;

/**
 * A Random whose nextInt, nextBoolean and nextDouble give the test's answers in order.
 */
final class ScriptedRandom extends Random {

	private final Deque<Object> answers;

	ScriptedRandom(Object... answers) {
		this.answers = new ArrayDeque<Object>(Arrays.asList(answers));
	}

	@Override
	public int nextInt(int bound) {
		return (Integer) this.answers.remove();
	}

	@Override
	public boolean nextBoolean() {
		return (Boolean) this.answers.remove();
	}

	@Override
	public double nextDouble() {
		return (Double) this.answers.remove();
	}
}
