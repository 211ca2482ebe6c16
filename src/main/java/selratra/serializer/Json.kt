package selratra.serializer

import kotlinx.serialization.json.Json

/** The JSON format of selratra's files. */
public val json: Json = Json
