/*
 * Collects JSON text in memory: each call writes through Android's JsonWriter into a StringWriter,
 * and every write method returns this so calls chain, for example
 * beginObject().name("id").value(3).endObject(), after which toString() gives {"id":3}.
 */
package com.evradex.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Writes a JSON text, over Android's JsonWriter; toString() gives what was written.
 */
public class JSONWriter {

    /**
     * Buffer that holds the whole text; writer writes only into it, and toString reads it.
     */
    private final StringWriter out = new StringWriter();
    private final JsonWriter writer = new JsonWriter(out);

    public JSONWriter beginObject() throws IOException {
        writer.beginObject();
        return this;
    }

    public JSONWriter endObject() throws IOException {
        writer.endObject();
        return this;
    }

    public JSONWriter name(String name) throws IOException {
        writer.name(name);
        return this;
    }

    public JSONWriter value(String value) throws IOException {
        writer.value(value);
        return this;
    }

    public JSONWriter value(boolean value) throws IOException {
        writer.value(value);
        return this;
    }

    public JSONWriter value(long value) throws IOException {
        writer.value(value);
        return this;
    }

    public String toString() {
        // Flushes first so that anything JsonWriter still holds reaches out; if the flush fails,
        // the error is printed and out's current text is returned.
        try {
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toString();
    }
}
