/*
 * Generic Volley GET that decodes the body with the response's charset and parses it with Gson
 * into an ArrayList of the given item class. Parse failures become a ParseError for the error
 * listener. Successes reach the listener through deliverResponse.
 */
package network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** A GET request whose answer, a JSON array, is parsed with Gson into a list of items. */
public class GsonListRequest<T> extends Request<ArrayList<T>> {

    private final Type listType;
    private final Response.Listener<ArrayList<T>> listener;

    public GsonListRequest(String url, Class<T> itemClass, Response.Listener<ArrayList<T>> listener,
                           Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        // T is erased at runtime, so the ArrayList-of-itemClass type is built explicitly for Gson.
        this.listType = TypeToken.getParameterized(ArrayList.class, itemClass).getType();
        this.listener = listener;
    }

    /** An empty answer parses to null, which the loaders report as an empty file. */
    @Override
    protected Response<ArrayList<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            // Falls back to UTF-8 when the Content-Type header names no charset.
            String charset = HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name());
            String json = new String(response.data, Charset.forName(charset));
            ArrayList<T> list = new Gson().fromJson(json, listType);
            return Response.success(list, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ArrayList<T> response) {
        // Runs on Volley's delivery thread, the main thread for a queue made by
        // Volley.newRequestQueue.
        listener.onResponse(response);
    }
}
