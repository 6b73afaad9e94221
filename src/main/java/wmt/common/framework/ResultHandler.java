/*
 * Callback for an operation result and its accompanying array of names.
 */
package wmt.common.framework;

interface ResultHandler {

    void onResult(final OperationResult result, final String[] pathArray);

}
