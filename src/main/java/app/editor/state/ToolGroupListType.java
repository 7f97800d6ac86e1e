/*
 * Gson TypeToken subclass that captures List<? extends ToolGroupResponse>, so the generic element
 * type is kept at runtime despite erasure.
 */
package app.editor.state;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import ixvelio.app.remove.network.model.ToolGroupResponse;

public final class ToolGroupListType extends TypeToken<List<? extends ToolGroupResponse>> {
}
