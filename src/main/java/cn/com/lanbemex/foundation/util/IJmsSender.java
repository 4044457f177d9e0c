/*
 * Declares sending a text message, with correlation id and properties, to a JMS destination,
 * either locally by JNDI name or on a remote server given its URL and connection factory.
 */
package cn.com.lanbemex.foundation.util;

import java.util.HashMap;

public interface IJmsSender {
    public void sendTextMsgToLocalJmsServer(String jndiName, String correlationId,HashMap jmsProperty,String msgTxt) throws Exception;
    public void sendTextMsgToRemoteJmsServer(String jmsUrl,String connectionFactory,String jndiName, String correlationId,HashMap jmsProperty,String msgTxt) throws Exception;
}
