/*
 * Stand-in for Max's mxj box, the host that loads Java classes into a patch: it creates
 * the class named by its first argument, then sends it the messages typed on standard
 * input, one a line ("addNote 1 60").
 */
package com.cycling74.max;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MxjHost {
	public static void main(String[] args) throws Exception {
		Object object = create(args[0]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!line.trim().isEmpty()) {
				send(object, line);
			}
		}
	}

	/** Creates the named class, as mxj does. */
	public static Object create(String className) throws ReflectiveOperationException {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/** Calls the public method named by the line's first word with the other words as its arguments. */
	public static void send(Object object, String line) {
		String[] words = line.trim().split("\\s+");
		for (Method method : object.getClass().getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (method.getName().equals(words[0]) && types.length == words.length - 1) {
				try {
					Object[] values = new Object[types.length];
					for (int i = 0; i < types.length; i++) {
						values[i] = convert(words[i + 1], types[i]);
					}
					method.invoke(object, values);
				} catch (IllegalArgumentException | IllegalAccessException e) {
					System.err.println("error: " + line + ": " + e);
				} catch (InvocationTargetException e) {
					System.err.println("error: " + line + ": " + e.getCause());
				}
				return;
			}
		}
		System.err.println("error: no method for message: " + line);
	}

	private static Object convert(String word, Class<?> type) {
		if (type == int.class) {
			return Integer.parseInt(word);
		} else if (type == float.class) {
			return Float.parseFloat(word);
		} else if (type == double.class) {
			return Double.parseDouble(word);
		}
		return word;
	}
}
