/*
 * Stand-in for the game's server, which can't be had: ServerClient posted to a servlet
 * ("MobiManager") that is not available and is not rebuilt here. This is a small plain-JDK
 * server that answers the requests ServerClient sends, as its callers in FootballCanvas and
 * MatchCanvas read the replies, with real in-memory state:
 * accounts, three game slots per user, public games, the uploaded squads and the commentary
 * rounds of a network match (made by MatchReport from the two squads).
 *
 * Start:  java -cp <classes> mfserver.MobiServer [port]      (default 8080, binds 127.0.0.1 only)
 * Client: run the MIDlet with -Dmf.server=http://127.0.0.1:<port>/
 * Tests:  MobiServer s = MobiServer.start(0); ... s.port() ... s.stop();
 *
 * Protocol: POST body "request=<name>=<f0>=<f1>..." (empty fields are left out by the client).
 * Replies never have an empty body; list replies are comma separated and end with '%'
 * (at most 10 fields); getOppTeam replies with bare digits.
 * Requests 8 to 13 carry no user or game, so a client's game is the one its address last
 * uploaded to (two emulators on one host share it, as a two-player game needs), else the game
 * uploaded to last.
 */
package mfserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobiServer {
    /** A round that one client has read moves on after this long even if the other never reads it
     *  (from round 2 on, so that a vanished opponent does not stall the match). */
    static final long ROUND_TIMEOUT_MS = 60000;

    static class Game {
        String name;
        String[] users = new String[2];   // [0] joiner (home side), [1] creator (away side)
        String[] teams = new String[2];   // encoded squads as ServerClient.encodeTeam makes them
        String[] tactics = new String[2];
        String[][] rounds;                // commentary, 7 rounds
        int round;                        // 0 = not started, else 1..7
        int reads;                        // reads of the current round
        long firstRead;
    }

    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, Game[]> slots = new HashMap<String, Game[]>();
    private final List<Game> uploaded = new ArrayList<Game>();      // games in order of the creator's upload
    private final Map<String, Game> bound = new HashMap<String, Game>(); // client address -> its game
    private Game lastGame;
    private int gameCount;
    private HttpServer http;

    public static MobiServer start(int port) throws IOException {
        final MobiServer s = new MobiServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MobiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Mobi-Football stand-in server: -Dmf.server=http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
        // Latin-1 both ways keeps the client's bytes (names) unchanged; the client reads bytes as chars.
        String reply = answer(new String(body.toByteArray(), "ISO-8859-1"),
                ex.getRemoteAddress().getAddress().getHostAddress());
        byte[] out = reply.getBytes("ISO-8859-1");
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** Answers one request body from the client at the given address. */
    public synchronized String answer(String body, String client) {
        String[] f = body.split("=", -1);
        if (f.length < 2 || !f[0].equals("request")) return "ERR%";
        String user = f.length > 2 ? f[2] : null;
        String pass = f.length > 3 ? f[3] : null;
        String req = f[1];

        // uploadStatus and getOppTeam send only the caller's own side ("1" creator, "0" joiner) in f[2]
        if (req.equals("checkComm")) return checkComm(client);
        if (req.equals("getComm")) return getComm(client);
        if (req.equals("uploadStatus")) {
            Game g = gameOf(client);
            int other = 1 - side(user);
            return g != null && other >= 0 && other <= 1 && g.teams[other] != null ? "1%" : "0%";
        }
        if (req.equals("getOppTeam")) {
            Game g = gameOf(client);
            int other = 1 - side(user);
            String team = g != null && other >= 0 && other <= 1 ? g.teams[other] : null;
            // the opponent's club index, the digits before '*', bare (the client parses the whole reply)
            String club = team == null ? "" : team.substring(0, Math.max(0, team.indexOf('*')));
            return club.matches("[0-9]+") ? club : "NOGAME%";
        }
        if (req.equals("setServer") || req.equals("newCommentry") || req.equals("addSettings")) return "OK%";

        // The rest carry the user ID and password; an unknown user is registered on first log-in.
        if (!login(user, pass)) return "ERRUP%";
        Game[] mine = slots.get(user);
        if (req.equals("createAccount")) return "OK%";
        if (req.equals("showGames")) return "OK," + slotName(mine[0]) + "," + slotName(mine[1]) + "," + slotName(mine[2]) + "%";
        if (req.equals("createGame")) {
            for (int i = 0; i < 3; i++) {
                if (mine[i] == null) {
                    mine[i] = new Game();
                    mine[i].name = MatchReport.clean(user) + (++gameCount);
                    return "OK," + mine[i].name + "%";
                }
            }
            return "FULL%";
        }
        if (req.equals("deleteGame")) {
            for (int i = 0; i < 3; i++) {
                if (mine[i] != null && f.length > 4 && mine[i].name.equals(f[4])) {
                    uploaded.remove(mine[i]);
                    while (bound.values().remove(mine[i])) ;
                    if (lastGame == mine[i]) lastGame = null;
                    mine[i] = null;
                }
            }
            return "OK%";
        }
        if (req.equals("showPUBGames")) {
            String reply = "OK";
            List<Game> open = openGames(user);
            for (int i = 0; i < open.size() && i < 9; i++) reply += "," + open.get(i).name;
            return reply + "%";
        }
        if (req.equals("uploadTeam") || req.equals("uploadTeam2")) {
            // The squad is the field holding '*'; the tactics code follows it. A missing slot
            // name shifts the fields, so they are found rather than counted.
            int t = 4;
            while (t < f.length && f[t].indexOf('*') < 0) t++;
            if (t == f.length) return "NOGAME%";
            String tactics = t + 1 < f.length ? f[t + 1] : "0";
            Game g = null;
            if (req.equals("uploadTeam")) {
                // The creator uploads to a slot of its own by name and plays away (side 1); the
                // game opens to the public, waiting for a joiner.
                for (int i = 0; i < 3; i++) {
                    if (mine[i] != null && t > 4 && mine[i].name.equals(f[4])) g = mine[i];
                }
                if (g == null) return "NOGAME%";
                g.teams[0] = null;
                g.rounds = null;
                g.round = 0;
                g.reads = 0;
                g.users[1] = user;
                g.teams[1] = f[t];
                g.tactics[1] = tactics;
                uploaded.remove(g);
                uploaded.add(g);
            }
            else {
                // The joiner does not say which public game it chose: it joins the first one
                // showPUBGames lists, and plays at home (side 0). Both squads in: the match starts.
                List<Game> open = openGames(user);
                if (open.isEmpty()) return "NOGAME%";
                g = open.get(0);
                g.users[0] = user;
                g.teams[0] = f[t];
                g.tactics[0] = tactics;
                g.rounds = MatchReport.play(g.users[0], g.teams[0], g.tactics[0], g.users[1], g.teams[1], g.tactics[1]);
                g.round = 1;
            }
            bound.put(client, g);
            lastGame = g;
            return "OK%";
        }
        return "ERR%";
    }

    private boolean login(String user, String pass) {
        if (user == null || pass == null || user.length() == 0 || pass.length() == 0) return false;
        if (!passwords.containsKey(user)) {
            passwords.put(user, pass);
            slots.put(user, new Game[3]);
        }
        return passwords.get(user).equals(pass);
    }

    private static String slotName(Game g) {
        return g == null ? "0" : g.name;
    }

    private static int side(String s) {
        return s != null && (s.equals("0") || s.equals("1")) ? Integer.parseInt(s) : -2;
    }

    /** Games whose creator has uploaded and that no one has joined, oldest first, other users' first. */
    private List<Game> openGames(String user) {
        List<Game> open = new ArrayList<Game>();
        for (Game g : uploaded) if (g.teams[0] == null && !g.users[1].equals(user)) open.add(g);
        for (Game g : uploaded) if (g.teams[0] == null && g.users[1].equals(user)) open.add(g);
        return open;
    }

    private Game gameOf(String client) {
        Game g = bound.get(client);
        return g != null ? g : lastGame;
    }

    private String checkComm(String client) {
        Game g = gameOf(client);
        if (g == null) return "0%";
        if (g.round >= 2 && g.round < 7 && g.reads > 0 && System.currentTimeMillis() - g.firstRead > ROUND_TIMEOUT_MS) {
            g.round++;
            g.reads = 0;
        }
        return g.round + "%";
    }

    private String getComm(String client) {
        Game g = gameOf(client);
        if (g == null || g.round == 0) return "NOGAME%";
        String[] lines = g.rounds[g.round - 1];
        String reply = lines[0];
        for (int i = 1; i < lines.length; i++) reply += "," + lines[i];
        // Each client reads each round once; when both have read it, the next round starts.
        if (++g.reads == 1) g.firstRead = System.currentTimeMillis();
        if (g.reads >= 2 && g.round < 7) {
            g.round++;
            g.reads = 0;
        }
        return reply + "%";
    }
}
