/*
 * Round-trips two messages through compressAndBase64 by Base64-decoding the result and unpacking
 * it with ZipCompressor, then checks that a null or empty map gives null.
 */
package gov.gt3.iitms.base.app.comp.nfjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.com.lanbemex.foundation.util.Base64;
import gov.gt3.iitms.base.common.util.ZipCompressor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class IitmsNfjrMessageCompressorTest {
	@Test
	public void compressAndBase64() throws Exception {
		Map<String, String> messages = new HashMap<String, String>();
		messages.put("a.xml", "<bw>报文一</bw>");
		messages.put("b.xml", "<bw>报文二</bw>");
		String encoded = IitmsNfjrMessageCompressor.compressAndBase64(messages);

		ArrayList out = new ArrayList();
		// uncompress fills out with one two-element list per archive entry: the entry name, then
		// its content bytes.
		new ZipCompressor().uncompress(Base64.decode(encoded), out);
		Map<String, String> back = new HashMap<String, String>();
		for (Object item : out) {
			ArrayList pair = (ArrayList) item;
			// Contents are decoded as UTF-8, so the compressor must have stored each message as
			// UTF-8 bytes for the Chinese text to match.
			back.put((String) pair.get(0), new String((byte[]) pair.get(1), "UTF-8"));
		}
		// HashMap equality ignores order, so only names and contents are checked, not entry order.
		assertEquals(messages, back);

		assertNull(IitmsNfjrMessageCompressor.compressAndBase64(null));
		assertNull(IitmsNfjrMessageCompressor.compressAndBase64(new HashMap<String, String>()));
	}
}
