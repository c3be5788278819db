/*
 * Fills the route map it is given with the twelve activity destinations of the "baby" group.
 * ARouter$$Root$$baby maps the group name "baby" to this class. The router then creates the class
 * and calls loadInto with its route table when routes of that group are needed. Each put stores
 * one RouteMeta under the path string that callers navigate with.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.baby.mvp.baby.add.BabyAddOrModifyActivity;
import com.prinonia.baby.mvp.baby.list.BabyListActivity;
import com.prinonia.baby.mvp.ebook.EBookActivity;
import com.prinonia.baby.mvp.evaluate.BabyEvaluateActivity;
import com.prinonia.baby.mvp.market.MarketActivity;
import com.prinonia.baby.mvp.market.detail.MarketDetailActivity;
import com.prinonia.baby.mvp.market.purchase.GoodPurchaseActivity;
import com.prinonia.baby.mvp.market.receiver.ReceiverManageListActivity;
import com.prinonia.baby.mvp.market.receiver.add.AddReceiverActivity;
import com.prinonia.baby.mvp.read.PointReadActivity;
import com.prinonia.baby.mvp.vaccine.VaccineActivity;
import com.prinonia.baby.mvp.vaccine.detail.VaccineDetailActivity;

import java.util.Map;

public class ARouter$$Group$$baby implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes the route type, destination class, path, group, parameter-type map,
    // priority and extra. Null means no injectable parameters are declared, and -1 and
    // Integer.MIN_VALUE are the priority and extra used when none is set. The map key keeps its
    // case while the stored path is lower-cased, so "/baby/addReceiveAddress" maps to a meta whose
    // path is "/baby/addreceiveaddress".
    atlas.put("/baby/addReceiveAddress", RouteMeta.build(RouteType.ACTIVITY, AddReceiverActivity.class, "/baby/addreceiveaddress", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/babyAddOrModify", RouteMeta.build(RouteType.ACTIVITY, BabyAddOrModifyActivity.class, "/baby/babyaddormodify", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/babyEvaluate", RouteMeta.build(RouteType.ACTIVITY, BabyEvaluateActivity.class, "/baby/babyevaluate", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/babyList", RouteMeta.build(RouteType.ACTIVITY, BabyListActivity.class, "/baby/babylist", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/ebook", RouteMeta.build(RouteType.ACTIVITY, EBookActivity.class, "/baby/ebook", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/goodDetail", RouteMeta.build(RouteType.ACTIVITY, MarketDetailActivity.class, "/baby/gooddetail", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/goodPurchase", RouteMeta.build(RouteType.ACTIVITY, GoodPurchaseActivity.class, "/baby/goodpurchase", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/manageReceiveAddress", RouteMeta.build(RouteType.ACTIVITY, ReceiverManageListActivity.class, "/baby/managereceiveaddress", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/market", RouteMeta.build(RouteType.ACTIVITY, MarketActivity.class, "/baby/market", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/reading", RouteMeta.build(RouteType.ACTIVITY, PointReadActivity.class, "/baby/reading", "baby", null, -1, Integer.MIN_VALUE));
    atlas.put("/baby/vaccine", RouteMeta.build(RouteType.ACTIVITY, VaccineActivity.class, "/baby/vaccine", "baby", null, -1, Integer.MIN_VALUE));
    // Map.put replaces any earlier value with an equal key, so a path repeated here, or in another
    // group loaded into the same map, keeps only the last meta put.
    atlas.put("/baby/vaccineDetail", RouteMeta.build(RouteType.ACTIVITY, VaccineDetailActivity.class, "/baby/vaccinedetail", "baby", null, -1, Integer.MIN_VALUE));
  }
}
