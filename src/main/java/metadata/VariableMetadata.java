/*
 * Adds const and lateinit flags to declaration metadata and nests VariableFunction, which property
 * getters extend.
 */
package metadata;

public interface VariableMetadata extends DeclarationMetadata {
    boolean isConst();

    boolean isLateinit();

    interface VariableFunction extends FunctionMetadata {
    }
}
