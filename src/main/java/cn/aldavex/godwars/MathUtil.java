/*
 * Fixed-point integer maths. A table of whole-degree sines from 0 to 90, scaled so that 90 degrees
 * gives 1024, serves sin, cos and, through the nearest-value search, arcsin. tan and ctan divide
 * these values, and square_root runs Newton's method at ten times the root.
 */
package cn.aldavex.godwars;

import java.util.Random;

public class MathUtil {
	private static short sin[] = { 0, 18, 36, 54, 71, 89, 107, 125, 143, 160,
			178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384,
			400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587,
			602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761,
			773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896,
			904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984,
			989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020,
			1022, 1023, 1023, 1024, 1024 };

	public static int sin(int theta) {
		int value;

		// Java's % keeps the sign, so negative angles are shifted up: sin(-30) becomes sin(330),
		// which returns -sin[30] = -512.
		theta %= 360;
		if (theta < 0)
			theta += 360;

		if (theta < 90)
			value = sin[theta];
		else if (theta < 180)
			value = sin[180 - theta];
		else if (theta < 270)
			value = -sin[theta - 180];
		else
			value = -sin[360 - theta];

		return value;
	}

	public static int cos(int theta) {
		int value;

		theta %= 360;
		if (theta < 0)
			theta += 360;

		// cos(120) reads sin[90-60] = sin[30] and returns -512.
		if (theta < 90)
			value = sin[90 - theta];
		else if (theta < 180)
			value = -sin[90 - (180 - theta)];
		else if (theta < 270)
			value = -sin[90 - (theta - 180)];
		else
			value = sin[90 - (360 - theta)];

		return value;
	}

	public static int tan(int theta) {
		// The result is scaled by 1024: tan(45) is (724<<10)/724 = 1024. At 90 and 270, cos is 0
		// and the division throws ArithmeticException; ctan does the same at 0 and 180.
		return (sin(theta) << 10) / cos(theta);
	}

	public static int ctan(int theta) {
		return (cos(theta) << 10) / sin(theta);
	}

	public static int arcsin(int n, int quadrant)
			throws IllegalArgumentException {
		int a = -1;

		if (quadrant < 1 || quadrant > 4)
			throw new IllegalArgumentException(
					"illegal quadrant when calc arcsin: " + quadrant);

		// The nearest index, clamped to 0..90, is then placed in the quadrant, so arcsin(512, 2)
		// finds 30 and returns 150. In quadrants 1 and 3, an index of 89 or more snaps to 90 or
		// 270.
		a = findIndexOfLikelyValueFromIncreasedArray(n, sin, 0, sin.length);

		switch (quadrant) {
		case 1:
			a = (a >= 89) ? 90 : a;
			break;
		case 2:
			a = 90 - a + 90;
			break;
		case 3:
			a = (a < 89 ? a : 90) + 180;
			break;
		case 4:
			a = 90 - a + 270;
			break;
		}

		return a;
	}

	public static int findIndexOfLikelyValueFromIncreasedArray(int n,
			short[] arr, int from, int len) throws IllegalArgumentException {
		int index = 0;
		if (from < 0 || len < 0 || from + len > arr.length)
			throw new IllegalArgumentException(
					"illegal arguments finding index from array: from " + from
							+ ", len " + len);
		if (n <= arr[from])
			index = from;
		else if (n >= arr[from + len - 1])
			index = from + len - 1;
		else {
			// Scans the first half and the entry after it linearly; if no entry is found there, the
			// recursion covers the second half, including the odd element.
			int middle = len >> 1, odd = len & 0x01;
			boolean foundIndex = false;
			for (int i = from + 1; i <= from + middle; i++) {
				if (n <= arr[i]) {
					// Takes the closer neighbour and, on a tie, the lower index: n=512 stops at
					// arr[30]=512 and gives 30.
					index = (Math.abs(arr[i] - n) < Math.abs(n - arr[i - 1])) ? i
							: i - 1;
					foundIndex = true;
					break;
				}
			}
			index = (!foundIndex) ? findIndexOfLikelyValueFromIncreasedArray(
					n, arr, from + middle, middle + odd) : index;
		}

		return index;
	}

	public static int square_root(int x) throws IllegalArgumentException {
		if (x < 0)
			throw new IllegalArgumentException(
					"square root paramater must >= 0: " + x);
		switch (x) {
		// For 0, returning here also keeps the Newton step from dividing by zero.
		case 0:
		case 1:
			return x;
		}

		long a = 0;
		int sr = 0;
		a = x * 100;
		long n = a / 2;

		// Newton steps, capped at 20 more, which every x allowed above converges within. For
		// x=16: 1600 gives 401, 203, 106, 61, 44, 41, then stops at 41, so the result is 4.
		long ntemp = n - (n * n - a) / (2 * n);

		while (Math.abs(ntemp - n) != 0 && sr < 20) {
			n = ntemp;
			if (n == 0)
				System.out.println("divisor is zero!!");
			ntemp = n - (n * n - a) / (2 * n);
			sr++;
		}
		// Truncates the tenfold root, so 25 gives 51 and then 5.
		a = ntemp / 10;

		return (int) a;
	}

	public static int square(int x) {
		return x * x;
	}

	public static int sum(int[] values) {
		int result = 0;
		for (int index = 0; index < values.length; index++)
			result += values[index];

		return result;
	}

	public static int sum(short[] values) {
		int result = 0;
		for (int index = 0; index < values.length; index++)
			result += values[index];

		return result;
	}

	public static int sum(byte[] values) {
		int result = 0;
		for (int index = 0; index < values.length; index++)
			result += values[index];

		return result;
	}

	public static int calcChar(String[] aStringList, int startIndex, int endIndex) {
		int result = 0;
		for (int i = startIndex; i < endIndex; i++) {
			result += aStringList[i].length();
		}
		return result;
	}

	private static Random random = new Random();

	public static int getRandom(int min, int max) {
		// The shifts clear the sign bit, so the remainder is non-negative. The span is computed in
		// long, and getRandom(3,5) gives 3 + r%3, which is 3 to 5.
		return (int) (min + (random.nextLong() << 1 >>> 1) % ((long) max - min + 1L));
	}
}
