/*
 * Stand-in for the game's server, which can't be had (see MobiServer): the commentary of a
 * network match. The server plays the match from the two uploaded squads and tactics codes and
 * hands the clients 7 rounds of commentary lines: 1 line-ups and kick-off, 2-6 play (18 minutes
 * each, half time in round 4), 7 full time. A round holds at most 10 lines, none empty and none
 * with ',' or '%' (MatchCanvas.splitCommands splits on ',' and stops at '%').
 *
 * Squad as ServerClient.encodeTeam sends it: "<clubIndex>*" then per lineup slot 0..15
 * "<firstName>/<surname>/<morale>/<rating0>/<rating1>/<rating2>/<rating3>/<positionIndex>^"
 * (the first 11 start). Tactics code: 1000*(formation-1) + 100*style of play + 10*aggression
 * (0..4) + gamesmanship (0..4).
 */
package mfserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class MatchReport {

    static class Side {
        String label;
        List<String> names = new ArrayList<String>();    // surnames, in lineup order
        List<Integer> positions = new ArrayList<Integer>();
        List<Integer> ratings = new ArrayList<Integer>();
        int strength, aggression, goals;
        String scorers = "";
        List<String> scorerNames = new ArrayList<String>();

        Side(String user, String team, String tactics) {
            label = clean(user);
            int sum = 0;
            for (String entry : team.substring(team.indexOf('*') + 1).split("\\^")) {
                String[] p = entry.split("/");
                if (p.length < 8) continue;
                names.add(clean(p[1]));
                positions.add(number(p[7]));
                // the player's average rating, plus a quarter of his morale
                ratings.add(number(p[3]) + number(p[2]) / 4);
                if (names.size() <= 11) sum += ratings.get(ratings.size() - 1);
            }
            aggression = number(tactics) / 10 % 10;
            // the average starter
            strength = sum / Math.max(1, Math.min(11, names.size()));
        }

        String keeper() {
            for (int i = 0; i < names.size() && i < 11; i++) if (positions.get(i) == 0) return names.get(i);
            return names.isEmpty() ? "the " + label + " keeper" : names.get(0);
        }

        /** The best-rated outfield starter. */
        String star() {
            int best = -1;
            for (int i = 0; i < names.size() && i < 11; i++) {
                if (positions.get(i) != 0 && (best < 0 || ratings.get(i) > ratings.get(best))) best = i;
            }
            return best < 0 ? "a " + label + " player" : names.get(best);
        }

        /** An outfield starter to take a chance: forwards most often, then midfielders. */
        String attacker(Random rnd) {
            List<String> pool = new ArrayList<String>();
            for (int i = 0; i < names.size() && i < 11; i++) {
                int pos = positions.get(i);
                int weight = pos == 7 ? 3 : pos >= 4 ? 2 : pos >= 1 ? 1 : 0;
                for (int w = 0; w < weight; w++) pool.add(names.get(i));
            }
            return pool.isEmpty() ? "a " + label + " player" : pool.get(rnd.nextInt(pool.size()));
        }

        /** The side's top scorer, else its best-rated outfield starter. */
        String hero() {
            String hero = star();
            int most = 0;
            for (String n : scorerNames) {
                if (Collections.frequency(scorerNames, n) > most) {
                    most = Collections.frequency(scorerNames, n);
                    hero = n;
                }
            }
            return hero;
        }
    }

    /** Plays the match and returns its 7 rounds of commentary; side 0 is at home. */
    static String[][] play(String homeUser, String homeTeam, String homeTactics,
                           String awayUser, String awayTeam, String awayTactics) {
        Side[] s = {new Side(homeUser, homeTeam, homeTactics), new Side(awayUser, awayTeam, awayTactics)};
        Random rnd = new Random((homeTeam + "|" + awayTeam + "|" + homeTactics + "|" + awayTactics).hashCode());
        String[][] rounds = new String[7][];
        List<String> lines = new ArrayList<String>();

        lines.add(s[0].label + " v " + s[1].label + ": the teams are out.");
        for (int k = 0; k < 2; k++) {
            lines.add(s[k].label + " have " + s[k].keeper() + " in goal. One to watch: " + s[k].star() + ".");
        }
        int diff = s[0].strength - s[1].strength;
        lines.add(Math.abs(diff) < 5 ? "It looks an even contest." : s[diff > 0 ? 0 : 1].label + " are the favourites today.");
        lines.add("Kick-off!");
        rounds[0] = finish(lines);

        for (int r = 2; r <= 6; r++) {
            int from = (r - 2) * 18 + 1, to = (r - 1) * 18;
            // each event: minute * 100 + side * 10 + outcome (0 goal, 1 save, 2 wide)
            List<Integer> events = new ArrayList<Integer>();
            List<String> takers = new ArrayList<String>();
            for (int k = 0; k < 2; k++) {
                int chances = 1 + rnd.nextInt(2) + (s[k].aggression >= 3 ? 1 : 0);
                int goalPct = Math.max(10, Math.min(60, 30 + (s[k].strength - s[1 - k].strength) / 2));
                for (int c = 0; c < chances; c++) {
                    int roll = rnd.nextInt(100);
                    events.add((from + rnd.nextInt(to - from + 1)) * 100 + k * 10 + (roll < goalPct ? 0 : roll < goalPct + 35 ? 1 : 2));
                }
            }
            Collections.sort(events);
            for (int e : events) takers.add(s[e / 10 % 10].attacker(rnd));
            lines = new ArrayList<String>();
            boolean halfTime = from > 45 || to <= 45;
            for (int i = 0; i < events.size(); i++) {
                int e = events.get(i), minute = e / 100, k = e / 10 % 10;
                if (!halfTime && minute > 45) {
                    lines.add(halfTime(s));
                    halfTime = true;
                }
                String who = takers.get(i);
                if (e % 10 == 0) {
                    s[k].goals++;
                    s[k].scorers += " " + who + " " + minute + "'";
                    s[k].scorerNames.add(who);
                    lines.add(minute + "' GOAL! " + who + " scores for " + s[k].label + ". " + s[0].goals + "-" + s[1].goals);
                }
                else if (e % 10 == 1) {
                    lines.add(minute + "' " + who + " shoots for " + s[k].label + " but " + s[1 - k].keeper() + " saves.");
                }
                else {
                    lines.add(minute + "' " + who + " fires wide for " + s[k].label + ".");
                }
            }
            if (!halfTime) lines.add(halfTime(s));
            rounds[r - 1] = finish(lines);
        }

        lines = new ArrayList<String>();
        lines.add("Full time: " + s[0].label + " " + s[0].goals + "-" + s[1].goals + " " + s[1].label);
        lines.add(s[0].goals == s[1].goals ? "The points are shared." : s[s[0].goals > s[1].goals ? 0 : 1].label + " take the points.");
        for (int k = 0; k < 2; k++) {
            if (s[k].goals > 0) lines.add("Scorers for " + s[k].label + ":" + s[k].scorers);
        }
        int best = s[0].goals >= s[1].goals ? 0 : 1;
        lines.add("Man of the match: " + s[best].hero() + " of " + s[best].label + ".");
        rounds[6] = finish(lines);
        return rounds;
    }

    private static String halfTime(Side[] s) {
        return "Half time: " + s[0].label + " " + s[0].goals + "-" + s[1].goals + " " + s[1].label;
    }

    private static String[] finish(List<String> lines) {
        String[] out = new String[Math.min(10, lines.size())];
        for (int i = 0; i < out.length; i++) out[i] = clean(lines.get(i));
        return out;
    }

    /** Text the client shows or sends back verbatim: no ',', '%' or '=' and never empty. */
    static String clean(String s) {
        s = s.replace(',', ' ').replace('%', ' ').replace('=', ' ').trim();
        return s.length() == 0 ? "?" : s;
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
