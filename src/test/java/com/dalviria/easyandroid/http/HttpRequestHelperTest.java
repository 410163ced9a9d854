/*
 * Tests how HttpRequestHelper turns a JSON reply into ObjectResult or ListResult. A reply counts
 * as success only when code is 0, and data is read into the given class only then. A missing or
 * nonzero code gives a failed result with code -1 and no data, and a missing data field gives a
 * success with a null result.
 */
package com.dalviria.easyandroid.http;

import com.dalviria.easyandroid.eventbus.ui.ListResult;
import com.dalviria.easyandroid.eventbus.ui.ObjectResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestHelperTest {

    /**
     * Gson fills the name field from the reply's data object by its field name.
     */
    static class Item {
        String name;
    }

    /**
     * Gson's JsonParser reads leniently, so the test JSON can use unquoted keys and single quotes.
     */
    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    @Test
    public void objectResultReadsDataOnlyOnSuccess() {
        ObjectResult<Item> ok = HttpRequestHelper.toObjectResult(json("{code:0,message:'fine',data:{name:'pen'}}"), Item.class);
        assertTrue(ok.isSuccess());
        assertEquals("fine", ok.getDesc());
        assertEquals("pen", ok.getResult().name);

        // A nonzero code is reduced to -1, and the message and data are dropped even though both
        // are present.
        ObjectResult<Item> refused = HttpRequestHelper.toObjectResult(json("{code:11001,message:'login',data:{name:'pen'}}"), Item.class);
        assertEquals(-1, refused.getCode());
        assertEquals("", refused.getDesc());
        assertNull(refused.getResult());

        // A missing code is not treated as 0.
        ObjectResult<Item> noCode = HttpRequestHelper.toObjectResult(json("{message:'fine',data:{name:'pen'}}"), Item.class);
        assertFalse(noCode.isSuccess());

        // A success without a data field still succeeds, with a null result.
        ObjectResult<Item> noData = HttpRequestHelper.toObjectResult(json("{code:0,message:'fine'}"), Item.class);
        assertTrue(noData.isSuccess());
        assertNull(noData.getResult());
    }

    @Test
    public void listResultReadsAnArrayOfTheClass() {
        ListResult<Item> ok = HttpRequestHelper.toListResult(json("{code:0,message:'',data:[{name:'a'},{name:'b'}]}"), Item.class);
        assertTrue(ok.isSuccess());
        assertEquals(2, ok.getResult().size());
        assertEquals("b", ok.getResult().get(1).name);

        assertEquals(-1, HttpRequestHelper.toListResult(json("{code:3,message:'x',data:[]}"), Item.class).getCode());
        // Code and message are both missing, which again gives -1.
        assertEquals(-1, HttpRequestHelper.toListResult(json("{data:[]}"), Item.class).getCode());
        assertNull(HttpRequestHelper.toListResult(json("{code:0,message:''}"), Item.class).getResult());
    }
}
