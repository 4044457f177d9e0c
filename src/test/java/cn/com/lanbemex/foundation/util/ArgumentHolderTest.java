/*
 * Drives String.indexOf through reflection from an ArgumentHolder; getMethod needs exact parameter
 * types, so the holder must report int for 3, and "abcabc".indexOf("c", 3) gives 5.
 */
package cn.com.lanbemex.foundation.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

public class ArgumentHolderTest {
	@Test
	public void invokesMethodByReflection() throws Exception {
		ArgumentHolder holder = new ArgumentHolder();
		holder.setArgument(0, "c");
		holder.setArgument(3);
		Method method = String.class.getMethod("indexOf", holder.getArgumentClasses());
		assertEquals(Integer.valueOf(5), method.invoke("abcabc", holder.getArguments()));
	}
}
