/*
 * Part of the backend stand-in (see Backend): the reference tables the app keeps a copy of (ID types,
 * nationalities, cities, suburbs) and syncapi, which hands back the rows newer than the copy the
 * app reports (largest ids, latest update times); and the countries' flags (iso2Flags), plain
 * placeholders made from the requested ISO2 code.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ReferenceData {

    /** Rows as the app's JSON names them; ids and times are kept as the server sends them. */
    private final List<Map<String, Object>> idTypes = new ArrayList<>();
    private final List<Map<String, Object>> nationalities = new ArrayList<>();
    private final List<Map<String, Object>> cities = new ArrayList<>();
    private final List<Map<String, Object>> suburbs = new ArrayList<>();

    ReferenceData() {
        idTypes.add(row("Id", 0, "Description", "RSA ID", "DisplayDescription", "South African Id", "Category", "RSA ID",
                "isSelfKYC", 0, "isSelfKYCMalaicha", 0, "isSelfKYCFicaUltraLite", 0, "Updated", "2017-03-24 13:48:44"));
        idTypes.add(row("Id", 11, "Description", "Refugee ID", "DisplayDescription", "Refugee Id", "Category", "Asylum",
                "isSelfKYC", 0, "isSelfKYCMalaicha", 0, "isSelfKYCFicaUltraLite", 0, "Updated", "2024-02-01 09:00:00"));
        nationalities.add(row("id", "8", "nationalityDescr", "MALAWI", "Updated", "2024-03-01 08:00:00", "isDisabled", "0", "isSelfKYC", "1"));
        nationalities.add(row("id", "16", "nationalityDescr", "ZIMBABWE", "Updated", "2024-03-01 08:00:00", "isDisabled", "0", "isSelfKYC", "1"));
        cities.add(row("Id", "1", "City", "Johannesburg", "ProvinceId", "3", "Updated", "2024-01-10 10:00:00"));
        cities.add(row("Id", "2", "City", "Cape Town", "ProvinceId", "9", "Updated", "2024-01-10 10:00:00"));
        cities.add(row("Id", "3", "City", "Durban", "ProvinceId", "4", "Updated", "2024-01-10 10:00:00"));
        suburbs.add(row("Id", "1", "Suburb", "Hillbrow", "CityId", "1", "Updated", "2024-01-10 10:00:00"));
        suburbs.add(row("Id", "2", "Suburb", "Mayfair", "CityId", "1", "Updated", "2024-01-10 10:00:00"));
        suburbs.add(row("Id", "3", "Suburb", "Bellville", "CityId", "2", "Updated", "2024-01-10 10:00:00"));
    }

    /** POST syncapi: the rows past the app's high-water marks; a missing mark means the app has none. */
    synchronized Backend.Reply sync(JsonObject request) {
        if (request == null) {
            return Backend.error(400, 400, "The sync request has no body");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ResponseCode", 200);
        body.put("ResponseDetail", "Success");
        body.put("HelloIDType", newer(idTypes, "Updated", text(request, "maxTimeStampHelloIdType")));
        body.put("HelloPaisaSuburbs", past(suburbs, number(request, "maxIdHelloPaisaSuburbs")));
        body.put("HelloPaisaCities", past(cities, number(request, "maxIdHelloPaisaCities")));
        body.put("HelloNationalityCode", newer(nationalities, "Updated", text(request, "maxTimeStampHelloNationalityCode")));
        return new Backend.Reply(200, body);
    }

    /** GET iso2Flags/{file} ("mw@3x.png"): a country's flag as one solid rectangle, its colour from the code. */
    static Backend.Reply flag(JsonObject request) {
        String file = Backend.field(request, "{file}").toLowerCase(Locale.ROOT);
        if (!file.matches("[a-z]{2}@3x\\.png")) {
            return Backend.error(404, 404, "No flag " + file);
        }
        int code = (file.charAt(0) - 'a') * 26 + file.charAt(1) - 'a';
        // twelve hues 30 degrees apart, in three brightnesses: neighbouring codes differ in hue
        return solid(Color.getHSBColor(code % 12 / 12f, 0.7f, 0.55f + code / 12 % 3 * 0.2f), 96, 64);
    }

    /** A PNG of one solid rectangle in the colour. */
    static Backend.Reply solid(Color colour, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Backend.Reply(200, png.toByteArray());
    }

    private static List<Map<String, Object>> newer(List<Map<String, Object>> rows, String column, String since) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            // "yyyy-MM-dd HH:mm:ss" texts order as their times do
            if (since == null || String.valueOf(row.get(column)).compareTo(since) > 0) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> past(List<Map<String, Object>> rows, long maxId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (Long.parseLong(String.valueOf(row.get("Id"))) > maxId) {
                out.add(row);
            }
        }
        return out;
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject request, String key) {
        String value = text(request, key);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }
}
