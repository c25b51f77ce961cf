// Stands in for com.google.gson.JsonIOException (final, so a JsonParseException of its own): JSON could not be written or read.
package e.g.d;

import com.google.gson.JsonParseException;

public class p_2 extends JsonParseException {
    public p_2(Throwable cause) {
        super(cause);
    }
}
