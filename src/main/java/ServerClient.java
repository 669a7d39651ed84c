/*
 * Sends numbered requests to a game server by HTTP POST and keeps the latest reply in a shared
 * static field. sendRequest has buildRequest turn a request type and a field array into an
 * '='-separated body. postRequest then posts that body, and sendRequest stores the reply or an
 * error marker in response. encodeTeam separately flattens a club's squad into a delimited string
 * that a caller can pass as one of those fields.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

public class ServerClient {
    /**
     * The mf.server system property overrides the target URL, and the built-in default is used
     * only when it is unset; the property is read once, when the class is loaded.
     */
    static String serverUrl = System.getProperty("mf.server") != null ? System.getProperty("mf.server") : "http://203.0.113.10:8080/servlets-examples/servlet/MobiManager";
    /**
     * Overwritten by every sendRequest call, so read it before sending the next request.
     */
    public static String response;
    

    public ServerClient() {}
    /**
     * Only IOException becomes the ERROR_ClientSide marker; any other exception propagates and
     * leaves response unchanged.
     */
    public static void sendRequest(String[] strArr, int requestType)
    {
    	try {
    		response=ServerClient.postRequest(serverUrl,strArr,requestType);
    	} catch (IOException ioe) {
    		response = "ERROR_ClientSide";
    	}
    }
    
    /**
     * Walks slots 0 to 15 in order and writes nothing for empty slots. For a filled slot it writes
     * first name, surname, morale, four recent ratings and position index, joined by '/' and
     * closed by '^'. For example, status 2 with one filled slot gives "2*F/S/7/6/5/6/7/3^".
     */
    public static String encodeTeam(Club className, int statusType)
    {
    	//Build the team string: status type, then the player in each filled slot
    	Player2 [] players = null;
    	int playerNum = className.playerCount;
    	String statusString = "";
    	statusString += "";
    	statusString += statusType + "*";
    	for (int i = 0; i<16; i++)
    	{
        	players = className.players;
    		for (int j = 0; j<playerNum; j++)
    		{
    			if (players[j].isSlotFilled(i) == true)
    			{
    				statusString += players[j].firstName;
    				statusString += "/";
    				statusString += players[j].surname;
    				statusString+="/";
    				statusString+=players[j].morale;
    				statusString+="/";
    				for (int k = 0; k<4;k++)
    				{
    					statusString+=players[j].recentRatings[k];
    					statusString+="/";
    				}
    				statusString+=players[j].positionIndex;
    				statusString+="^";
    				// Ends the search for this slot, so if two players claim the same slot only
    				// the earlier one in the array is written.
    				j = playerNum;
    			}
    		}
    	}
    	System.out.println(statusString);
    	return statusString;
    }
    

    //Pass in array of compulsory fields for login etc
    public static String postRequest(String urlString,String[] strr,int reqType) throws IOException
    {
    	HttpConnection connection = null;
    	InputConnection inputConnection = null;
    	OutputConnection outputConnection = null;
    	DataInputStream input = null;
    	DataOutputStream data = null;
    	String result = "";

    	String requestString="";
    	requestString = buildRequest(reqType,strr);
    	try
    	{

    		connection = (HttpConnection) Connector.open(urlString, Connector.READ_WRITE);
    		// Content-Length must be this array's byte count, which can differ from the string's
    		// character count.
    		byte[] stringBytes = requestString.getBytes();

    		connection.setRequestMethod(HttpConnection.POST);
    		connection.setRequestProperty("Content-Length", Integer.toString(stringBytes.length));
    		inputConnection = connection;
    		outputConnection = connection;
    		data = outputConnection.openDataOutputStream();

    		for (int i = 0; i < stringBytes.length; i++) 
    		{
    			data.writeByte(stringBytes[i]);
    		}

    		input = new DataInputStream(inputConnection.openInputStream());
    		int ch;
    		// Each byte becomes one char, so the reply is not decoded through any charset.
    		while ((ch = input.read()) != -1) 
    		{ 
    			result += (char) ch; 
    		}
    		return result;
    	}
    	finally 
    	{
    		if (connection != null) connection.close();
    		if (input != null) input.close();
    		if (data != null) data.close();
    	}

    }

    //Build the request string to send to the server
    public static String buildRequest(int requestType, String[] reqStrz)
    {
    	String requestString = "";
    	if (requestType ==0)
    	{//Create account
    		requestString="request=createAccount=";
    	}
    	else if (requestType ==1)
    	{//Show Games
    		requestString="request=showGames=";
    	}
    	else if (requestType ==2)
    	{//Create game
    		requestString="request=createGame=";
    	}
    	else if (requestType ==3)
    	{//Add settings
    		requestString="request=addSettings=";
    	}
    	else if (requestType ==4)
    	{//Upload team
    		requestString="request=uploadTeam=";
    	}
    	else if (requestType ==5)
    	{//Upload second team
    		requestString="request=uploadTeam2=";
    	}
    	else if (requestType ==6)
    	{//Killing game
    		requestString="request=deleteGame=";
    	}
    	else if (requestType == 7)
    	{//Show PUB Games
    		requestString="request=showPUBGames=";
    	}
    	else if (requestType == 8)
    	{//Upload status
    		requestString="request=uploadStatus=";
    	}
    	else if (requestType == 9)
    	{//Upload comm
    		requestString="request=newCommentry=";
    	}
    	else if (requestType == 10)
    	{//Check comm upload
    		requestString="request=checkComm=";
    	}
    	else if (requestType == 11)
    	{//Get comm
    		requestString="request=getComm=";
    	}
    	else if (requestType == 12)
    	{//set server
    		requestString="request=setServer=";
    	}
    	else if (requestType == 13)
    	{//get opposition team for current session
    		requestString="request=getOppTeam=";
    	}
    	// Reads exactly the first six entries, so reqStrz needs at least six elements. Empty
    	// strings are skipped: type 1 with {"u","","p","","",""} builds "request=showGames=u=p=".
    	for (int i = 0; i<6; i++)//Change this to the max size of reqStrz
    	{
    		if (!"".equals(reqStrz[i]))
    		{
    			requestString += reqStrz[i] + "=";
    		}
    	}
    	// Drops the trailing '=' to give "request=showGames=u=p" in that example. With an unknown
    	// type and no non-empty field the string is empty and substring throws.
    	requestString = requestString.substring(0, requestString.length() - 1);
    	System.out.println("REQSTR="+requestString);
    	return requestString;
    }
}
