package messages

/** org.json's JSONObject, under the name some files import. */
typealias JsonObject = org.json.JSONObject
