/*
 * Holds the outcome of a sign or verify step: a success flag that starts false, accumulated
 * message text, output bytes and an untyped response list, each read and set through plain
 * accessors.
 */
package cn.com.lanbemex.foundation.security;

import java.util.ArrayList;

public class SecurityResult {
	   //签名或验签是否成功
	   private boolean success = false;
	   //签名或验签信息
	   private StringBuffer resultMsg = new StringBuffer("");

	   private byte[] outData;//签名或验签成功后返回的文件名或字符串

	   private ArrayList response;

	   public SecurityResult() { }

	   public boolean isSuccess(){ return success; }
	   public void setSuccess(boolean success){ this.success=success; }

	   public String getResultMsg(){ return resultMsg.toString(); }
	   /**
	    * Each message is followed by CRLF, so getResultMsg returns one line per appended message.
	    */
	   public void appendMsg(String msg) { resultMsg.append(msg+"\r\n"); }
	   public void clearMsg() { resultMsg.delete(0,resultMsg.length()); }

	   public byte[] getOutData(){ return outData; }
	   public ArrayList getResponse(){ return response; }

	   public void setOutData(byte[] outData){ this.outData=outData; }

		public void setResponse(ArrayList response) {
			this.response = response;
		}
}
