package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Random;

/**
 * A Random whose nextInt, nextBoolean and nextDouble give the test's answers in order; like Random,
 * nextInt refuses an answer that is not below its bound.
 */
final class ScriptedRandom extends Random {

	final Deque<Object> answers;

	ScriptedRandom(Object... answers) {
		this.answers = new ArrayDeque<Object>(Arrays.asList(answers));
	}

	@Override
	public int nextInt(int bound) {
		// An unscripted call or an answer of the wrong type throws, so a test fails when Parameter
		// draws differently from its script.
		final int answer = (Integer) this.answers.remove();
		if (answer >= bound) {
			throw new IllegalArgumentException("bound " + bound);
		}
		return answer;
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
