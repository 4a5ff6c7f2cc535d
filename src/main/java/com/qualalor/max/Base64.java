package com.qualalor.max;

/**
 * flag shared by the render classes; it stays 0
 */
class Base64 {
	static int h;
}
