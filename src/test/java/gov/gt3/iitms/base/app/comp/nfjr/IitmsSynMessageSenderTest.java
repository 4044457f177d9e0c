/*
 * Tests the synchronous sender's empty-argument checks and a live exchange with SoaStubServer on a
 * free loopback port: an echoed success, a reply with a nonzero error, and a stopped server.
 */
package gov.gt3.iitms.base.app.comp.nfjr;

import static org.junit.Assert.assertEquals;

import cn.com.lanbemex.foundation.architectures.soa.SoaStubServer;
import gov.gt3.iitms.base.common.util.ApiConstants;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class IitmsSynMessageSenderTest {
	@Test
	public void emptyArgumentsAreRefused() {
		// Each call leaves exactly one argument empty; a blank IP of one space is refused like an
		// empty one.
		assertEquals(ResultEnum.ERROR_IP_EMPTY.dm, IitmsSynMessageSender.sendSynRequest(" ", "1", "", "", "m").getDm());
		assertEquals(ResultEnum.ERROR_PORT_EMPTY.dm, IitmsSynMessageSender.sendSynRequest("127.0.0.1", "", "", "", "m").getDm());
		assertEquals(ResultEnum.ERROR_MESSAGE_EMPTY.dm, IitmsSynMessageSender.sendSynRequest("127.0.0.1", "1", "", "", null).getDm());
	}

	// 客户端在整个JVM内保持第一次的地址，所以成功、未知代码、服务停止依次在一个用例里进行
	@Test
	public void sendsThroughServerUntilItStops() throws Exception {
		// Port 0 lets the system choose a free port, and binding to loopback keeps the server
		// local to this machine.
		final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(new Runnable() {
			public void run() {
				SoaStubServer.serve(server);
			}
		});
		thread.start();
		String port = String.valueOf(server.getLocalPort());

		// The server echoes the request message back, so a successful reply carries the same text
		// in mc.
		Result result = IitmsSynMessageSender.sendSynRequest("127.0.0.1", port, "", "", "UEsDBA==");
		assertEquals(ResultEnum.SUCCESS.dm, result.getDm());
		assertEquals("UEsDBA==", result.getMc());

		String serviceId = ApiConstants.SYN_SERVICE_ID;
		// serve read the service id when it started, and the successful call above proves it had
		// started, so the server keeps the old id and replies with a nonzero error that the sender
		// maps to 2003; finally restores the id for later tests.
		ApiConstants.SYN_SERVICE_ID = "unknown.service";
		try {
			assertEquals(ResultEnum.ERROR_CONNECT_ERR.dm, IitmsSynMessageSender.sendSynRequest("127.0.0.1", port, "", "", "m").getDm());
		} finally {
			ApiConstants.SYN_SERVICE_ID = serviceId;
		}

		// Closing the socket ends the serve loop and join waits for that, so the next call cannot
		// connect and must give 9999.
		server.close();
		thread.join();
		assertEquals(ResultEnum.ERROR_SYS_EXCEPTION.dm, IitmsSynMessageSender.sendSynRequest("127.0.0.1", port, "", "", "m").getDm());
	}
}
