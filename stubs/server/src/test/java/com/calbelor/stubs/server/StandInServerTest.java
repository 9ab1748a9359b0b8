// Test of the stand-in for the app's server (stubs/server): a search created and polled until it stops.
package com.calbelor.stubs.server;

import com.calbelor.api.proto.Proposal;
import com.calbelor.api.proto.SearchCreateResponse;
import com.calbelor.api.proto.SearchResultResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StandInServerTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private byte[] call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void createdSearchIsPolledGateByGateUntilStop() throws Exception {
        // Lisbon, 3 nights, 2 adults in one room, prices in euros
        SearchCreateResponse created = SearchCreateResponse.parseFrom(call("POST", "search/create",
                "{\"locations_ids\":[1001],\"check_in\":\"2030-05-01\",\"check_out\":\"2030-05-04\","
                        + "\"currency\":\"eur\",\"rooms\":[{\"adults\":2,\"children\":[]}]}"));
        assertTrue(!created.getSearchId().isEmpty());

        List<Integer> received = new ArrayList<>();
        List<Proposal> proposals = new ArrayList<>();
        SearchResultResponse result;
        do {
            String ids = received.stream().map(id -> "&received_gates_ids=" + id).collect(Collectors.joining());
            result = SearchResultResponse.parseFrom(call("GET", "search/result?search_id=" + created.getSearchId() + ids, null));
            assertEquals(1, result.getGatesMap().values().stream().filter(SearchResultResponse.Gate::getReceived).count());
            result.getGatesMap().forEach((id, gate) -> { if (gate.getReceived()) received.add(id); });
            result.getHotelsMap().values().forEach(h -> proposals.addAll(h.getProposalsList()));
        } while (!result.getStop());

        assertEquals(created.getGatesInfoMap().keySet(), new java.util.HashSet<>(received));
        // Harbour Light Hotel at Agency Alpha: 128 EUR a night, 3 nights, 1 room
        Proposal alpha = SearchResultResponse.parseFrom(call("GET", "search/result?search_id=" + created.getSearchId(), null))
                .getHotelsMap().get(2001).getProposalsList().get(0);
        assertEquals(384.0, alpha.getPrice(), 0.001);
        assertEquals(1, alpha.getNumRooms());
        assertTrue(proposals.size() >= 10);
    }
}
