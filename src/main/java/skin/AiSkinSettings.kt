package skin

/** The backend client's settings that its data source reads (DefinitionFactory kind 27 resolves them from the scope). */
interface AiSkinSettings
