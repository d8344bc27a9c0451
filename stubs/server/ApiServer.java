/*
 * Stand-in for the app's remote server, which cannot be had here. It answers the form-encoded POST
 * endpoints of ApiResponse.kt on 127.0.0.1 and keeps clinicians, patients and their records in
 * memory, starting from stubs/server/seed.json (read relative to the working directory).
 *
 * Replies are HTTP 200 with JSON (500 with {} only for a request it cannot read). Failures are
 * told inside the body: RETURNCODE "Error", and for an unknown or stale GUID the RETURNMESSAGE
 * "Not Authorized", which the app takes as an expired session. Login, recovery, upload, add, remove
 * and end-episode answer in the ResponseMainLogin form ({"COLUMNS":[..],"DATA":{KEY:[value]},
 * "ROWCOUNT":1}); the downloads answer {"DATA":[row, ..]}.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class ApiServer {
    static final String SUCCESS = "Success";
    static final String ERROR = "Error";
    static final String NOT_AUTHORIZED = "Not Authorized";

    /** The app reads these date formats back from the downloads. */
    private static final String SERVER_DATE = "MMMM, dd yyyy HH:mm:ss";
    private static final String SERVER_TEST_DATE = "MMMM, dd yyyy hh:mm:ss";

    private interface Endpoint {
        JsonObject reply(Map<String, String> form);
    }

    /** An uploaded record, tagged with its patient and the episode it belongs to. */
    private static class Row {
        final int patientId;
        final int episode;
        final JsonObject data;

        Row(int patientId, int episode, JsonObject data) {
            this.patientId = patientId;
            this.episode = episode;
            this.data = data;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Random random = new Random();

    /** Users and patients keep the upper-case keys the app reads, as in seed.json. */
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<Integer, JsonObject> patients = new HashMap<>();
    private final Map<Integer, Set<Integer>> userPatients = new HashMap<>();

    private final List<Row> family = new ArrayList<>();
    private final List<Row> health = new ArrayList<>();
    private final List<Row> tests = new ArrayList<>();
    private final List<Row> legal = new ArrayList<>();
    private final List<Row> comprehensive = new ArrayList<>();
    private final List<JsonElement> summaryNotes = new ArrayList<>();
    private final List<JsonElement> devices = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        JsonObject seed = gson.fromJson(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement user : seed.getAsJsonArray("users")) users.add(user.getAsJsonObject());
        for (JsonElement patient : seed.getAsJsonArray("patients"))
            patients.put(patient.getAsJsonObject().get("PATIENTID").getAsInt(), patient.getAsJsonObject());

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        on("apiLoginUser", this::login);
        on("apiMobileLoginRecoverProcess", this::recoverPin);
        on("apiSendUserPatientData", this::upload);
        on("apiGetUserPatients", form -> userList(form, null));
        on("apiSearchPatient", this::searchPatient);
        on("apiAddPatient", this::addPatient);
        on("apiRemovePatient", this::removePatient);
        on("apiEndEpisode", this::endEpisode);
        on("apiUserPatientFamily", form -> userList(form, family));
        on("apiUserPatientHealthData", form -> userList(form, health));
        on("apiUserPatientTestData", form -> userList(form, tests));
        on("apiLegalData", form -> userList(form, legal));
        on("apiUserComprehensiveTest", form -> userList(form, comprehensive));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("ApiServer listening on http://127.0.0.1:" + port + "/");
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Requests are handled one at a time on the server's own thread, so the stores need no locks. */
    private void on(String path, Endpoint endpoint) {
        http.createContext("/" + path, exchange -> {
            int status = 200;
            byte[] body;
            try {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> form = new HashMap<>();
                for (String pair : text.split("&")) {
                    if (pair.isEmpty()) continue;
                    String[] keyValue = pair.split("=", 2);
                    form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                            keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
                }
                body = gson.toJson(endpoint.reply(form)).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    // Replies

    /** The ResponseMainLogin form: every value of DATA is a one-element array. */
    private JsonObject loginReply(String code, String message, JsonObject user) {
        JsonObject data = new JsonObject();
        if (user != null) {
            for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
                JsonArray value = new JsonArray();
                value.add(entry.getValue());
                data.add(entry.getKey(), value);
            }
        }
        JsonArray codes = new JsonArray();
        codes.add(code);
        data.add("RETURNCODE", codes);
        JsonArray messages = new JsonArray();
        messages.add(message);
        data.add("RETURNMESSAGE", messages);

        JsonArray columns = new JsonArray();
        for (String key : data.keySet()) columns.add(key);
        JsonObject reply = new JsonObject();
        reply.add("COLUMNS", columns);
        reply.add("DATA", data);
        reply.addProperty("ROWCOUNT", 1);
        return reply;
    }

    /** The list form: each row carries the success code. */
    private JsonObject listReply(List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("RETURNCODE", SUCCESS);
            copy.addProperty("RETURNMESSAGE", "");
            data.add(copy);
        }
        JsonObject reply = new JsonObject();
        reply.add("DATA", data);
        return reply;
    }

    private JsonObject listError(String message) {
        JsonObject row = new JsonObject();
        row.addProperty("RETURNCODE", ERROR);
        row.addProperty("RETURNMESSAGE", message);
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject reply = new JsonObject();
        reply.add("DATA", data);
        return reply;
    }

    /** The user whose current GUID and id the form carries, or null for an unknown or stale GUID. */
    private JsonObject session(Map<String, String> form) {
        for (JsonObject user : users) {
            if (user.has("GUID") && user.get("GUID").getAsString().equals(form.get("guid"))
                    && user.get("USERID").getAsString().equals(form.get("userid"))) return user;
        }
        return null;
    }

    private Set<Integer> patientsOf(JsonObject user) {
        return userPatients.computeIfAbsent(user.get("USERID").getAsInt(), id -> new LinkedHashSet<>());
    }

    private int episodeOf(int patientId) {
        JsonObject patient = patients.get(patientId);
        return patient == null ? 1 : Integer.parseInt(patient.get("EPISODE").getAsString());
    }

    // Endpoints

    /** A new GUID for each login; the one handed out before goes stale. */
    private JsonObject login(Map<String, String> form) {
        for (JsonObject user : users) {
            if (user.get("USERNAME").getAsString().equals(form.get("username"))
                    && user.get("USERPIN").getAsString().equals(form.get("userpin"))) {
                user.addProperty("GUID", UUID.randomUUID().toString());
                return loginReply(SUCCESS, "Login successful", user);
            }
        }
        return loginReply(ERROR, "Invalid user name or PIN", null);
    }

    /** Sets a new PIN and sends it by a plain mail stand-in that prints it. */
    private JsonObject recoverPin(Map<String, String> form) {
        String email = form.get("email");
        for (JsonObject user : users) {
            if (user.get("USERNAME").getAsString().equals(email)) {
                String pin = String.format("%04d", random.nextInt(10000));
                user.addProperty("USERPIN", pin);
                System.out.println("Mail to " + email + ": your new PIN is " + pin);
                return loginReply(SUCCESS, "A new PIN has been sent to " + email, null);
            }
        }
        return loginReply(ERROR, "No account was found for " + email, null);
    }

    /** Stores every row of the json field (SetDataToServerModel); nothing is stored if a row is bad. */
    private JsonObject upload(Map<String, String> form) {
        if (session(form) == null) return loginReply(ERROR, NOT_AUTHORIZED, null);
        JsonObject json = gson.fromJson(form.get("json"), JsonObject.class);

        List<Row> newFamily = new ArrayList<>();
        for (JsonElement element : array(json, "immediateFamily")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("PATIENTID", in.get("patientID").getAsInt());
            row.addProperty("PERSONNAME", text(in, "personName"));
            row.addProperty("REFRELATIONSHIPID", in.get("refRelationshipID").getAsInt());
            newFamily.add(new Row(row.get("PATIENTID").getAsInt(), episodeOf(row.get("PATIENTID").getAsInt()), row));
        }

        List<Row> newLegal = new ArrayList<>();
        for (JsonElement element : array(json, "legalInfo")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("PATENTID", in.get("patientID").getAsInt());
            row.addProperty("DATETIME", text(in, "timeDate"));
            row.addProperty("SIGNATURE", text(in, "signature"));
            row.addProperty("EPISODEID", in.get("episodeID").getAsInt());
            newLegal.add(new Row(row.get("PATENTID").getAsInt(), episodeOf(row.get("PATENTID").getAsInt()), row));
        }

        List<Row> newHealth = new ArrayList<>();
        for (JsonElement element : array(json, "healthInfo")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("PATIENTID", in.get("patientID").getAsInt());
            row.addProperty("PROGRESSDATE", redate(text(in, "progressDate"), "MM/dd/yyyy hh:mm aa", SERVER_DATE));
            row.addProperty("SLEEPTIME", redate(text(in, "sleepTime"), "HH:mm:ss", SERVER_DATE));
            row.addProperty("STEPSTAKEN", text(in, "stepsTaken"));
            row.addProperty("EXERCISETIME", text(in, "exerciseTime"));
            row.addProperty("SLEEPAROUSAL", text(in, "sleepArousal"));
            row.addProperty("SYSTOLIC", text(in, "systolic"));
            row.addProperty("DIASTOLIC", text(in, "diastolic"));
            row.addProperty("HEARTRATE", text(in, "heartRate"));
            row.addProperty("HEARINGSTATUSID", text(in, "hearingStatusID"));
            row.addProperty("VISIONSTATUSID", text(in, "visionStatusID"));
            newHealth.add(new Row(row.get("PATIENTID").getAsInt(), episodeOf(row.get("PATIENTID").getAsInt()), row));
        }

        List<Row> newTests = new ArrayList<>();
        String stamp = new SimpleDateFormat(SERVER_DATE, Locale.US).format(new Date());
        for (JsonElement element : array(json, "testInfo")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("PATIENTID", in.get("patientID").getAsInt());
            row.addProperty("QUESTIONID", in.get("questionID").getAsInt());
            row.addProperty("TESTDATE", redate(text(in, "testDate"), "MM/dd/yyyy", SERVER_TEST_DATE));
            row.addProperty("ANSWERCORRECT", text(in, "answerCorrect"));
            row.addProperty("DELAYEDRECALL", text(in, "delayedRecall"));
            row.addProperty("ISINITIALASSESMENT", text(in, "isInitialAssesment"));
            row.addProperty("ISPOSTASSESSMENT", text(in, "isPostAssessment"));
            row.addProperty("ISTAMP", stamp);
            newTests.add(new Row(row.get("PATIENTID").getAsInt(), episodeOf(row.get("PATIENTID").getAsInt()), row));
        }

        List<Row> newComprehensive = new ArrayList<>();
        for (JsonElement element : array(json, "comprehensiveData")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("PATIENTID", in.get("patientID").getAsInt());
            row.addProperty("EPISODEID", in.get("episodeID").getAsInt());
            for (String score : new String[]{"preMoCA", "dischargeMoCA", "prePHQ9", "dischargePHQ9",
                    "preGAD7", "dischargeGAD7", "preEpworth", "dischargeEpworth"}) {
                String value = text(in, score);
                row.add(score.toUpperCase(Locale.US), value.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(Integer.parseInt(value)));
            }
            newComprehensive.add(new Row(row.get("PATIENTID").getAsInt(), row.get("EPISODEID").getAsInt(), row));
        }

        for (JsonElement element : array(json, "personHealth")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject patient = patients.get(in.get("patientID").getAsInt());
            if (patient == null) continue;
            patient.addProperty("WEIGHT", text(in, "weight"));
            patient.addProperty("AGE", text(in, "age"));
            patient.add("CPAP", in.has("cpap") ? in.get("cpap") : JsonNull.INSTANCE);
        }
        family.addAll(newFamily);
        legal.addAll(newLegal);
        health.addAll(newHealth);
        tests.addAll(newTests);
        // One screening per patient and episode: a newer upload replaces the stored one.
        for (Row row : newComprehensive) {
            comprehensive.removeIf(old -> old.patientId == row.patientId && old.episode == row.episode);
            comprehensive.add(row);
        }
        for (JsonElement note : array(json, "summaryNote")) summaryNotes.add(note);
        for (JsonElement device : array(json, "deviceInfo")) devices.add(device);
        return loginReply(SUCCESS, "Data saved", null);
    }

    /**
     * The user's patients (records null), or the records of the user's patients: family and
     * comprehensive rows of every episode, the other records of each patient's current episode only.
     */
    private JsonObject userList(Map<String, String> form, List<Row> records) {
        JsonObject user = session(form);
        if (user == null) return listError(NOT_AUTHORIZED);
        Set<Integer> mine = patientsOf(user);
        List<JsonObject> rows = new ArrayList<>();
        if (records == null) {
            for (int patientId : mine) rows.add(patients.get(patientId));
        } else {
            boolean allEpisodes = records == family || records == comprehensive;
            for (Row row : records) {
                if (mine.contains(row.patientId) && (allEpisodes || row.episode == episodeOf(row.patientId)))
                    rows.add(row.data);
            }
        }
        return listReply(rows);
    }

    /** Matches the start of the last name, ignoring case, among all patients. */
    private JsonObject searchPatient(Map<String, String> form) {
        if (session(form) == null) return listError(NOT_AUTHORIZED);
        String name = form.getOrDefault("lastname", "").trim().toLowerCase(Locale.US);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject patient : patients.values()) {
            if (patient.get("LASTNAME").getAsString().toLowerCase(Locale.US).startsWith(name)) rows.add(patient);
        }
        rows.sort((a, b) -> (a.get("LASTNAME").getAsString() + " " + a.get("FIRSTNAME").getAsString())
                .compareToIgnoreCase(b.get("LASTNAME").getAsString() + " " + b.get("FIRSTNAME").getAsString()));
        return listReply(rows);
    }

    private JsonObject addPatient(Map<String, String> form) {
        JsonObject user = session(form);
        if (user == null) return loginReply(ERROR, NOT_AUTHORIZED, null);
        int patientId = Integer.parseInt(form.get("patientid"));
        if (!patients.containsKey(patientId)) return loginReply(ERROR, "Patient not found", null);
        patientsOf(user).add(patientId);
        return loginReply(SUCCESS, "Patient added", null);
    }

    private JsonObject removePatient(Map<String, String> form) {
        JsonObject user = session(form);
        if (user == null) return loginReply(ERROR, NOT_AUTHORIZED, null);
        patientsOf(user).remove(Integer.parseInt(form.get("patientid")));
        return loginReply(SUCCESS, "Patient removed", null);
    }

    /** Starts the patient's next episode; the records of earlier ones stay stored. */
    private JsonObject endEpisode(Map<String, String> form) {
        if (session(form) == null) return loginReply(ERROR, NOT_AUTHORIZED, null);
        int patientId = Integer.parseInt(form.get("patientid"));
        if (!patients.containsKey(patientId)) return loginReply(ERROR, "Patient not found", null);
        patients.get(patientId).addProperty("EPISODE", String.valueOf(episodeOf(patientId) + 1));
        return loginReply(SUCCESS, "Episode ended", null);
    }

    // Upload helpers

    private static JsonArray array(JsonObject json, String key) {
        return json.has(key) && json.get(key).isJsonArray() ? json.getAsJsonArray(key) : new JsonArray();
    }

    /** Gson leaves null values out of the upload; they come back as "". */
    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private static String redate(String date, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad date " + date, e);
        }
    }
}
