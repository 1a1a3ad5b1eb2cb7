package com.zenvalio.lexiangwuxian.ui.bookmarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Groups a month's record maps by day for the ledger screen.
 */
public class BookService {

    /**
     * Each record map has "date" ("yyyyMMdd"), "inOrOut" and "value" (a String in fen). The result
     * holds "dayList", an ArrayList of day maps newest day first, each with "date", "dayIn" and
     * "dayOut" (Doubles in fen) and "item" (an ArrayList of that day's record maps, in input
     * order), plus the month totals "monthIn" and "monthOut" as Doubles in fen. Only "in" counts
     * as income; any other type counts as outcome.
     */
    public Map<String, Object> packIoData(List<Map<String, Object>> list) {
        TreeMap<String, Map<String, Object>> days = new TreeMap<>();
        double monthIn = 0;
        double monthOut = 0;
        for (Map<String, Object> record : list) {
            String date = (String) record.get("date");
            Map<String, Object> day = days.get(date);
            if (day == null) {
                day = new HashMap<>();
                day.put("date", date);
                day.put("dayIn", 0d);
                day.put("dayOut", 0d);
                day.put("item", new ArrayList<Map<String, Object>>());
                days.put(date, day);
            }
            double value = Double.parseDouble((String) record.get("value"));
            if ("in".equals(record.get("inOrOut"))) {
                day.put("dayIn", (Double) day.get("dayIn") + value);
                monthIn += value;
            } else {
                day.put("dayOut", (Double) day.get("dayOut") + value);
                monthOut += value;
            }
            ((ArrayList<Map<String, Object>>) day.get("item")).add(record);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("dayList", new ArrayList<>(days.descendingMap().values()));
        result.put("monthIn", monthIn);
        result.put("monthOut", monthOut);
        return result;
    }
}
