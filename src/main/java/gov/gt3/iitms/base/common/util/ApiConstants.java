/*
 * Holds the server and client identifiers, passwords, service IDs and map keys that
 * IitmsSynMessageSender uses to initialize UDDIClient and call the service. Most fields are public
 * static but not final, so they can be reassigned at runtime before the first send.
 */
package gov.gt3.iitms.base.common.util;

public class ApiConstants {
	public static String SERVER_ID = "YOUR_SERVER_ID";

	public static String CLIENT_NAME = "nfjrclient";

	public static String TOKEN_REQUEST_PASSWORD = "YOUR_TOKEN_REQUEST_PASSWORD";

	public static String UDDI_SERVER_PASSWORD = "YOUR_UDDI_SERVER_PASSWORD";

	public static String UDDI_SERVER_PASSWORD_BACKUP = "";

	public static String ASYN_SERVICE_ID = "gov.gt3.iitms.front.app.soa.nfjr.tradeReceiveSoaService";

	public static String SYN_SERVICE_ID = "gov.gt3.iitms.front.app.soa.nfjr.synTradeReceiveSoaService";

	/**
	 * Key under which the request message goes into the service input map.
	 */
	public static String MESSAGE_KEY = "request";

	/**
	 * Keys read from the output map: the error code and the response body.
	 */
	public static String ERROR_KEY = "error";

	public static String VO_KEY = "vo";

	public static final String JDLS_SOA_SCTP_UDDI_BUSINESS_TYPE_VALUE_KEY = "_soa_uddiServerBusinessTypeValue";

	public static final String JDLS_SOA_SCTP_UDDI_DATA_SIZE_VALUE_KEY = "_soa_uddiServerDataSizeValue";

	public static final String JDLS_SOA_SCTP_UDDI_CONTAINER_VERSION_KEY = "_soa_uddiServerContainerVersion";

}
