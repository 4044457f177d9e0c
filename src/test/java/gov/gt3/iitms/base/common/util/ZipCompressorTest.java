/*
 * Compresses two name-and-bytes pairs with ZipCompressor and unpacks them with the same instance,
 * checking that both entries come back in order with names and contents intact.
 */
package gov.gt3.iitms.base.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ZipCompressorTest {
	@Test
	public void compressThenUncompress() {
		ArrayList in = new ArrayList();
		// Each input item is a two-element list holding the entry name and then the content bytes.
		in.add(new ArrayList(Arrays.asList("a.xml", "<a/>".getBytes())));
		in.add(new ArrayList(Arrays.asList("b.xml", "<b/>".getBytes())));
		ZipCompressor compressor = new ZipCompressor();
		// compress returns an object whose getOutData gives the archive bytes that uncompress
		// reads back.
		byte[] zipped = compressor.compress(in).getOutData();

		ArrayList out = new ArrayList();
		compressor.uncompress(zipped, out);
		assertEquals(2, out.size());
		assertEquals("a.xml", ((ArrayList) out.get(0)).get(0));
		assertArrayEquals("<a/>".getBytes(), (byte[]) ((ArrayList) out.get(0)).get(1));
		assertEquals("b.xml", ((ArrayList) out.get(1)).get(0));
		assertArrayEquals("<b/>".getBytes(), (byte[]) ((ArrayList) out.get(1)).get(1));
	}
}
