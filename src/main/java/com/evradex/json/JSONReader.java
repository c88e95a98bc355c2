package com.evradex.json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Reads a JSON text one token at a time, over Android's JsonReader. peek() gives the token as a
 * number: 0 begin array, 1 end array, 2 begin object, 3 end object, 4 name, 5 string, 6 number,
 * 7 boolean, 8 null, 9 end of document.
 */
public class JSONReader {

    private final JsonReader reader;

    public JSONReader(String json) {
        this(new StringReader(json));
    }

    public JSONReader(Reader in) {
        reader = new JsonReader(in);
        reader.setLenient(true);
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public int peek() throws IOException {
        return reader.peek().ordinal();
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }

    public String nextString() throws IOException {
        return reader.nextString();
    }

    public boolean nextBoolean() throws IOException {
        return reader.nextBoolean();
    }

    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    public long nextLong() throws IOException {
        return reader.nextLong();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }
}
