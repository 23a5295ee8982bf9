/*
 * Builds a URL-encoded query string from the pairs. It sends that string either as a POST body or,
 * for any other method, appended to the URL, then reads the whole reply line by line before
 * parsing it.
 */
package com.drarorel.utility;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends form-encoded parameters to a URL and returns the reply as a JSONObject, or null when the
 * request fails, the status is not 2xx or the reply is not a JSON object.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder query = new StringBuilder();
            // params must not be null. Names and values are each percent-encoded as UTF-8, so a="1
            // 2" and b="x&y" become a=1+2&b=x%26y. A null name or value makes URLEncoder throw,
            // and the method then returns null.
            for (NameValuePair param : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(param.getName(), "UTF-8"));
                query.append('=');
                query.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }

            HttpURLConnection connection;
            if (method.equals("POST")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream os = connection.getOutputStream();
                os.write(query.toString().getBytes("UTF-8"));
                os.close();
            } else {
                // Any method other than exactly "POST" lands here, and "?" is always appended, so
                // an empty parameter list gives a URL ending in "?".
                connection = (HttpURLConnection) new URL(url + "?" + query).openConnection();
                connection.setRequestMethod(method);
            }

            try {
                int status = connection.getResponseCode();
                if (status < 200 || status >= 300) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder reply = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops the line endings, so each line is rejoined with a newline
                    // before the text is parsed.
                    reply.append(line).append('\n');
                }
                reader.close();
                return new JSONObject(reply.toString());
            } finally {
                // Runs on every exit from the inner block, including the early null return for a
                // non-2xx status.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
