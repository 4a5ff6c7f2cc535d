/*
 * Checks that ClassLoaderObjectInputStream resolves the classes of a serialized object through the
 * loader it is given. A list of two strings is written, then read back through a loader that
 * records each class name it is asked for, and the copy is compared with the original.
 */
package com.qualalor.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ClassLoaderObjectInputStreamTest {
	@Test
	public void classesAreResolvedThroughTheGivenLoader() throws Exception {
		ArrayList<String> written = new ArrayList<String>(Arrays.asList("do", "re"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream before toByteArray flushes its buffered data, so the bytes hold the
		// whole object.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(written);
		}
		List<String> asked = new ArrayList<String>();
		ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
			public Class<?> loadClass(String name) throws ClassNotFoundException {
				asked.add(name);
				return super.loadClass(name);
			}
		};
		Object read = new ClassLoaderObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()), loader).readObject();
		assertEquals(written, read);
		assertTrue(asked.contains("java.util.ArrayList"));
	}
}
