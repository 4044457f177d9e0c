/*
 * Checks that XmlNode.clone gives the copy its own attribute map, so adding a key to the copy
 * leaves the original unchanged, while path, value, sequence and existing attributes are carried
 * over.
 */
package cn.com.lanbemex.foundation.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Test;

public class XmlNodeTest {
	@Test
	public void cloneCopiesAttributeMap() {
		XmlNode node = new XmlNode();
		HashMap attributes = new HashMap();
		attributes.put("id", "1");
		node.setAttributeMap(attributes);
		node.setNodeStr("/root/item");
		node.setValueStr("值");
		node.setSequence(2);

		XmlNode copy = (XmlNode) node.clone();
		copy.getAttributeMap().put("name", "x");
		assertNull(node.getAttribute("name"));
		assertEquals("1", copy.getAttribute("id"));
		assertEquals("/root/item", copy.getNodeStr());
		assertEquals("值", copy.getValueStr());
		assertEquals(2, copy.getSequence());
	}
}
