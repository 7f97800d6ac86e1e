/*
 * Parses a JSON manifest into a version string and two lists of resource entries. parse reads the
 * top-level object, converts each element of its resources array through ResourceItem.fromJson,
 * and sorts the items by their type field into the regular list (type 1) or the preload list (type
 * 2). Empty input or malformed JSON yields null rather than a partial manifest.
 */
package com.bytedance.sdk.openadsdk.content.manifest;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceManifest {
  private String version;

  private List<ResourceItem> resources;

  private List<ResourceItem> preloadResources;

  public static class ResourceItem {
    private String url;

    private String md5;

    private int type;

    /**
     * Two items are equal only when this item's url and md5 are non-null and match the other's;
     * for any other object the comparison falls back to Object identity.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj instanceof ResourceItem) {
        ResourceItem resourceItem = (ResourceItem) obj;
        return this.url != null && this.url.equals(resourceItem.url) && this.md5 != null
          && this.md5.equals(resourceItem.md5);
      }
      return super.equals(obj);
    }

    /**
     * Missing keys do not fail here: optString gives an empty string and optInt gives 0, and type
     * 0 is later dropped by parse.
     */
    public static ResourceItem fromJson(JSONObject jsonObject) {
      if (jsonObject == null) {
        return null;
      }
      ResourceItem item = new ResourceItem();
      item.url = jsonObject.optString("url");
      item.md5 = jsonObject.optString("md5");
      item.type = jsonObject.optInt("type");
      return item;
    }

    public String getUrl() {
      return url;
    }

    public static int getType(ResourceItem item) {
      return item.type;
    }
  }

  public static ResourceManifest parse(String resourceJson) {
    if (TextUtils.isEmpty(resourceJson)) {
      return null;
    }
    try {
      JSONObject manifest = new JSONObject(resourceJson);
      ResourceManifest resourceManifest = new ResourceManifest();
      resourceManifest.setVersion(manifest.optString("version"));
      JSONArray jsonArray = manifest.optJSONArray("resources");
      ArrayList<ResourceItem> resourceItems = new ArrayList<>();
      ArrayList<ResourceItem> preloadItems = new ArrayList<>();
      // A missing or empty array still produces a manifest holding two empty lists.
      if (jsonArray != null && jsonArray.length() > 0) {
        for (int i = 0; i < jsonArray.length(); i++) {
          // optJSONObject returns null for elements that are not objects, so such elements are
          // skipped.
          ResourceItem resourceItem = ResourceItem.fromJson(jsonArray.optJSONObject(i));
          if (resourceItem == null) {
            continue;
          }
          if (ResourceItem.getType(resourceItem) == 1) {
            resourceItems.add(resourceItem);
          } else if (ResourceItem.getType(resourceItem) == 2 && preloadItems.size() < 10) {
            preloadItems.add(resourceItem);
          }
        }
      }
      resourceManifest.setResources(resourceItems);
      resourceManifest.setPreloadResources(preloadItems);
      return resourceManifest;
    } catch (JSONException e) {
      return null;
    }

  }

  public List<ResourceItem> getResources() {
    return resources;
  }

  public void setPreloadResources(List<ResourceItem> preloadResources) {
    this.preloadResources = preloadResources;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setResources(List<ResourceItem> resources) {
    this.resources = resources;
  }

  public List<ResourceItem> getPreloadResources() {
    return preloadResources;
  }
}
