/*
 * Adds the nine activity routes of the "dynamic" group to the route map passed in, each under its
 * navigation path. Every entry is built with RouteType.ACTIVITY, no parameter-type map, priority
 * -1 and extra Integer.MIN_VALUE. ARouter$$Root$$dynamic registers this class under "dynamic",
 * which is the group every entry here names.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.dynamic.mvp.browse.PictureVideoBrowseActivity;
import com.prinonia.dynamic.mvp.comment.CommentPublicActivity;
import com.prinonia.dynamic.mvp.detail.DynamicItemDetailActivity;
import com.prinonia.dynamic.mvp.event.timeline.TimeLineListActivity;
import com.prinonia.dynamic.mvp.invite.InviteFamilyActivity;
import com.prinonia.dynamic.mvp.invite.all.InviteAllFamilyActivity;
import com.prinonia.dynamic.mvp.invite.someone.InviteSomeOneActivity;
import com.prinonia.dynamic.mvp.issue.text.PublicTextIssueActivity;
import com.prinonia.dynamic.mvp.visibleset.VisibleSetActivity;

import java.util.Map;

public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups use the key exactly as written, so a caller must ask for "/dynamic/commentPublic".
    // The lower-cased "/dynamic/commentpublic" is only the path stored inside the meta.
    atlas.put("/dynamic/commentPublic", RouteMeta.build(RouteType.ACTIVITY, CommentPublicActivity.class, "/dynamic/commentpublic", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/imageOrVideoBrowse", RouteMeta.build(RouteType.ACTIVITY, PictureVideoBrowseActivity.class, "/dynamic/imageorvideobrowse", "dynamic", null, -1, Integer.MIN_VALUE));
    // "/dynamic/inviteAllFamily", "/dynamic/inviteFamily" and "/dynamic/inviteSome" are distinct
    // keys, each leading to its own activity class, so changing one path leaves the other two
    // reachable.
    atlas.put("/dynamic/inviteAllFamily", RouteMeta.build(RouteType.ACTIVITY, InviteAllFamilyActivity.class, "/dynamic/inviteallfamily", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/inviteFamily", RouteMeta.build(RouteType.ACTIVITY, InviteFamilyActivity.class, "/dynamic/invitefamily", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/inviteSome", RouteMeta.build(RouteType.ACTIVITY, InviteSomeOneActivity.class, "/dynamic/invitesome", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/itemDetail", RouteMeta.build(RouteType.ACTIVITY, DynamicItemDetailActivity.class, "/dynamic/itemdetail", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/publicTextIssue", RouteMeta.build(RouteType.ACTIVITY, PublicTextIssueActivity.class, "/dynamic/publictextissue", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/timeLine", RouteMeta.build(RouteType.ACTIVITY, TimeLineListActivity.class, "/dynamic/timeline", "dynamic", null, -1, Integer.MIN_VALUE));
    // The order of these puts does not matter while the keys stay distinct; an equal key would
    // make the later put overwrite the earlier one.
    atlas.put("/dynamic/visibleSet", RouteMeta.build(RouteType.ACTIVITY, VisibleSetActivity.class, "/dynamic/visibleset", "dynamic", null, -1, Integer.MIN_VALUE));
  }
}
