/*
 * Sends one message synchronously to a remote SOA service and turns the reply into a Result code
 * and text. The IP, port and message are checked first, then the shared UDDIClient is initialized
 * with the primary and backup addresses if it is not yet initialized. The message is then sent
 * with business type "nfjr", and the returned error code is mapped to a ResultEnum entry. Once the
 * client reports itself initialized, later calls skip init, so their addresses are not passed to
 * it.
 */
package gov.gt3.iitms.base.app.comp.nfjr;

import cn.com.lanbemex.foundation.architectures.soa.SoaServiceInvoker;
import cn.com.lanbemex.foundation.architectures.soa.uddi.client.UDDIClient;

import gov.gt3.iitms.base.common.util.ApiConstants;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 同步报文发送
 */
public class IitmsSynMessageSender {
	private static Log log = LogFactory.getLog(IitmsSynMessageSender.class);

	/**
	 * True for null, empty or whitespace-only strings.
	 */
	private static boolean isNull(String stringValue){
		return null == stringValue || "".equals(stringValue.trim());
	}

	public static Result sendSynRequest(String errorInfoServiceIp, String errorInfoServicePort, String errorInfoServiceBackupIp, String errorInfoServiceBackupPort, String message){
		try{
			if(isNull(errorInfoServiceIp)) {
				return createResult(ResultEnum.ERROR_IP_EMPTY.dm,ResultEnum.ERROR_IP_EMPTY.mc);
			}
			// The backup IP and port are not checked and may be blank.
			if(isNull(errorInfoServicePort)) {
				return createResult(ResultEnum.ERROR_PORT_EMPTY.dm,ResultEnum.ERROR_PORT_EMPTY.mc);
			}
			if(isNull(message)) {
				return createResult(ResultEnum.ERROR_MESSAGE_EMPTY.dm,ResultEnum.ERROR_MESSAGE_EMPTY.mc);
			}
			UDDIClient.getInstance();
			// The class lock makes concurrent first calls check and init one at a time.
			synchronized(IitmsSynMessageSender.class){
				if(!UDDIClient.isInited()) {
					UDDIClient.getInstance().init(ApiConstants.SERVER_ID, ApiConstants.CLIENT_NAME, ApiConstants.TOKEN_REQUEST_PASSWORD, errorInfoServiceIp, errorInfoServicePort, ApiConstants.UDDI_SERVER_PASSWORD, errorInfoServiceBackupIp,errorInfoServiceBackupPort,  ApiConstants.UDDI_SERVER_PASSWORD_BACKUP);
				}
			}
			HashMap inputMap = new HashMap();
			inputMap.put(ApiConstants.MESSAGE_KEY, message);
			inputMap.put(ApiConstants.JDLS_SOA_SCTP_UDDI_BUSINESS_TYPE_VALUE_KEY, "nfjr");
			HashMap outputMap = SoaServiceInvoker.getInstance().doService(ApiConstants.SYN_SERVICE_ID, inputMap);
			String errcode = (String)outputMap.get(ApiConstants.ERROR_KEY);

			String message_respone = (String)outputMap.get(ApiConstants.VO_KEY);
			// A blank, "0" or "00000000" code counts as success; the response body comes from
			// VO_KEY, or "" if blank.
			if(isNull(errcode) || "0".equals(errcode) || "00000000".equals(errcode)){
				return createResult(ResultEnum.SUCCESS.dm,isNull(message_respone)?"":message_respone);
			}else{
				// Prefix match, so any code beginning "99999982" means busy; the other codes must
				// match exactly.
				if(errcode.startsWith("99999982"))
					return createResult(ResultEnum.ERROR_CONNECT_BUSY.dm,ResultEnum.ERROR_CONNECT_BUSY.mc);
				if("9002".equals(errcode))
					return createResult(ResultEnum.ERROR_XMLPARSE_ERR.dm,ResultEnum.ERROR_XMLPARSE_ERR.mc);
				if("9001".equals(errcode))
					return createResult(ResultEnum.ERROR_MESSAGE_EMPTY.dm,ResultEnum.ERROR_MESSAGE_EMPTY.mc);
				// Any other code is logged only at debug level and reported as a connection error.
				if(log.isDebugEnabled()) {
					log.debug("errcode="+errcode);
				}
				return createResult(ResultEnum.ERROR_CONNECT_ERR.dm,ResultEnum.ERROR_CONNECT_ERR.mc);
			}
		}catch(Exception e){
			log.error(e);
			return createResult(ResultEnum.ERROR_SYS_EXCEPTION.dm,ResultEnum.ERROR_SYS_EXCEPTION.mc);
		}
	}
	private static Result createResult(String dm,String mc){
		return new Result(dm,mc);
	}
}
