/*
 * Shares the default Json settings used for resources.json and blocks.json.
 */
package selratra.serializer

import kotlinx.serialization.json.Json

public val json: Json = Json
