/*
 * Calls the review SDK's requests against the stub server and checks the JSON they return, then
 * writes an account to JSON and reads it back. answer turns the SDK's callback into a return
 * value. It gives the request a callback that puts the response or the exception into a one-slot
 * queue. It then pumps the main looper until something arrives or ten seconds pass. The server is
 * started once for the class, so every test shares it.
 */
package com.ralverio.weareplaystation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralverio.weareplaystation.communication.BazzarResponse;
import com.ralverio.weareplaystation.communication.JsonReader;
import com.ralverio.weareplaystation.communication.JsonWriter;
import com.ralverio.weareplaystation.data.Account;
import com.ralverio.weareplaystation.data.Country;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The rules of the SDK requests and of the account's JSON: the reviews query built from its
 * params reaches the reviews API, and the account written for the server reads back the same.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static JSONObject answer(java.util.function.Consumer<BazzarResponse> request) throws Exception {
        // Capacity one: add throws IllegalStateException if a second callback arrives while the
        // first is still queued.
        final BlockingQueue<Object> answers = new ArrayBlockingQueue<>(1);
        request.accept(new BazzarResponse() {
            public void onResponse(String response) {
                answers.add(response);
            }

            public void onException(String url, Throwable ex) {
                answers.add(ex);
            }
        });
        // the SDK answers on the main thread
        long end = System.currentTimeMillis() + 10000;
        Object answer;
        // Polls in 20 ms steps and idles the main looper between polls, so callbacks posted to the
        // main thread run on the test thread.
        while ((answer = answers.poll(20, TimeUnit.MILLISECONDS)) == null && System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle();
        // An exception passed to onException is rethrown as an AssertionError with it as the
        // cause; a response is parsed as a JSON object.
        if (answer instanceof Throwable)
            throw new AssertionError((Throwable) answer);
        return new JSONObject((String) answer);
    }

    @Test
    public void reviewsQueryFiltersByNotesAndPages() throws Exception {
        JSONObject page = answer(h -> new ValdeLio().getReviewsForId(1005, 1, 1, new int[] { 4, 5 }, h));
        // r1 (5), r2 (4), r4 (5) of product 1005 have a note of 4 or 5; offset 1, limit 1 gives r2
        assertEquals(3, page.getInt("TotalResults"));
        // TotalResults counts all matching reviews, while Results holds only the requested page.
        JSONArray results = page.getJSONArray("Results");
        assertEquals(1, results.length());
        assertEquals("r2", results.getJSONObject(0).getString("Id"));
    }

    @Test
    public void productQueryMatchesTheEscapedName() throws Exception {
        JSONObject found = answer(h -> new ValdeLio().getProductByName("Gran Turismo 6", h));
        assertEquals(1005, found.getJSONArray("Results").getJSONObject(0).getInt("Id"));
        // A name with a comma, a colon, an accented letter and an ampersand must reach the server
        // as one value. No product has this name, so the answer is a valid result with a total of
        // 0.
        JSONObject none = answer(h -> new ValdeLio().getProductByName("Gran Turismo 6, Édition: R&D", h));
        assertEquals(0, none.getInt("TotalResults"));
    }

    @Test
    public void reviewsAndStatsComeWithTheProductStatistics() throws Exception {
        // Paging from 0 with 30 returns all four reviews of product 1005.
        JSONObject page = answer(h -> new ValdeLio().getReviewsAndStatsForId(1005, 0, 30, h));
        assertEquals(4, page.getJSONArray("Results").length());
        // The statistics sit under Includes and Products, keyed by the product id as a string.
        JSONObject stats = page.getJSONObject("Includes").getJSONObject("Products").getJSONObject("1005");
        assertEquals(4, stats.getInt("TotalReviewCount"));
        assertEquals(4.0, stats.getJSONObject("ReviewStatistics").getDouble("AverageOverallRating"), 0.001);
    }

    @Test
    public void accountJsonReadsBackTheSame() throws Exception {
        // Fields get values that are not defaults, so one lost in the round trip shows up as a
        // mismatch. The country's id, code and two-letter code are set but not checked.
        Account account = new Account();
        account.setId(7);
        account.setUsername("pseudo");
        account.setEmail("pseudo@example.com");
        account.setTitle(2);
        account.setFirst_name("Léa");
        account.setLast_name("Martin");
        // Compared in milliseconds after the round trip, so the JSON form must keep the exact
        // instant.
        account.setBirth_date(new Date(631152000000L));
        account.setAddress1("2 place Bellecour");
        account.setZip_code("69002");
        account.setCity("Lyon");
        account.setPhone("0405060708");
        Country country = new Country();
        country.setId(3);
        country.setCode(756);
        country.setAlpha2("CH");
        country.setAlpha3("CHE");
        country.setName("Suisse");
        account.setCountry(country);
        account.setOptin_mail(true);

        JsonReader.readUserAccount(JsonWriter.writeUser(account));

        // The reader stores what it reads in the application preferences instead of returning it,
        // so the result is fetched from there.
        Account read = ApplicationPreferences.getAccount();
        assertEquals(7, read.getId());
        assertEquals("pseudo", read.getUsername());
        assertEquals("pseudo@example.com", read.getEmail());
        assertEquals(2, read.getTitle());
        assertEquals("Léa", read.getFirst_name());
        assertEquals("Martin", read.getLast_name());
        assertEquals(631152000000L, read.getBirth_date().getTime());
        assertEquals("2 place Bellecour", read.getAddress1());
        assertEquals("69002", read.getZip_code());
        assertEquals("Lyon", read.getCity());
        assertEquals("0405060708", read.getPhone());
        assertEquals("CHE", read.getCountry().getAlpha3());
        assertEquals("Suisse", read.getCountry().getName());
        assertTrue(read.isOptin_mail());
    }
}
