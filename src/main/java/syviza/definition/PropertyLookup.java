package syviza.definition;

/**
 * The renamed and fake definition lookups of DefinitionRegistry, under the name that
 * ObjectDefinitions uses.
 */
public final class PropertyLookup extends DefinitionRegistry {
}
