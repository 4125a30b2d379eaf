/*
 * Checks how RequestError.fromThrowable sorts throwables into string codes: "3" for
 * ConfigNotUpdatedException, "0" for I/O failures such as a socket timeout, "1" for JSON and
 * argument errors, and "2" for anything else.
 */
package app.adconfig.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestErrorTest {

    @Test
    public void throwablesMapToTheirCodes() {
        RequestError notUpdated = RequestError.fromThrowable(new RequestError.ConfigNotUpdatedException("config not update"));
        assertEquals("3", notUpdated.getCode());
        assertEquals("config not update", notUpdated.getMessage());
        assertTrue(notUpdated.isNotUpdated());

        assertEquals("0", RequestError.fromThrowable(new SocketTimeoutException()).getCode());
        assertEquals("1", RequestError.fromThrowable(new JSONException("bad")).getCode());
        assertEquals("1", RequestError.fromThrowable(new IllegalArgumentException("bad url")).getCode());
        RequestError other = RequestError.fromThrowable(new IllegalStateException());
        assertEquals("2", other.getCode());
        // The message is passed through, so a throwable without one yields null.
        assertNull(other.getMessage());
        assertFalse(other.isNotUpdated());
        assertFalse(new RequestError().isNotUpdated());
        // isNotUpdated follows the exception type, not the message: an IOException that says "304"
        // still reports false, as does a default RequestError.
        assertFalse(RequestError.fromThrowable(new IOException("304")).isNotUpdated());
    }
}
