/*
 * Lets Gson carry LocalDate values as ISO text in both directions, with JSON null standing for a
 * missing date.
 */
package com.calbelor.api.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Reads and writes a LocalDate as its yyyy-MM-dd text, e.g. "2019-12-31".
 */
class StringLocalDateTypeAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            // A null date is written as JSON null, so read returns it as null again.
            out.nullValue()
        } else {
            out.value(value.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }
    }

    override fun read(reader: JsonReader): LocalDate? {
        // The null token must be consumed with nextNull, or the reader would stay on it and the
        // next read would fail.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Any other token is read as a string; text not in yyyy-MM-dd form, such as "31.12.2019",
        // makes parse throw DateTimeParseException.
        return LocalDate.parse(reader.nextString(), DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
