/*
 * Loads and saves which roles may see one event. handleArguments reads the event id and type, then
 * fetches the event's available roles and its allowed roles for the cached mobile number and
 * current baby id. It keeps a copy of the available roles and passes both lists to the view.
 * saveRoles sends the chosen roles as one comma-separated string. On success it posts a PagerState
 * event with the event id, the type and whether all roles were chosen, then closes the screen.
 */
package com.prinonia.dynamic.mvp.visibleset;

import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.bean.EventAccessModel;

import app.network.ServiceFactory;
import app.pager.model.PagerState;
import app.tag.view.TagView;
import app.cache.StringCache;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VisibleSetPresenter extends BaseNetPresenter<TagView> {

    /**
     * Copy of all available roles, filled on load; saveRoles compares the chosen count against its
     * size.
     */
    public List<String> roles;
    public String eventId;
    /**
     * Stays -1 until handleArguments reads the type from the argument.
     */
    public int eventType = -1;

    @Override
    public void handleArguments(Object argument) {
        // The argument must be a BaseArgument: argStr carries the event id and argInt the event
        // type.
        this.eventId = ((BaseArgument) argument).argStr;
        this.eventType = ((BaseArgument) argument).argInt;

        String mobile = StringCache.getInstance().get("mobile");
        String babyId = StringCache.getInstance().get("currentBabyId");
        Observable<EventAccessModel> observable = ServiceFactory.createService(DynamicApi.class)
                .getEventAccess(mobile, babyId, eventId);
        subscribe(observable, new BaseObserver<EventAccessModel>(activity) {
            @Override
            public void onSuccess(EventAccessModel fun) {
                roles = new ArrayList<>();
                roles.addAll(fun.getRole());
                view.showTags(roles, fun.getAccessrole());
            }
        });

    }

    public void saveRoles(List<String> roles) {
        // The server expects the literal "null" when no role is selected
        String acccesssRole = roles == null || roles.isEmpty() ? "null" : "";
        if (!"null".equals(acccesssRole)) {
            // Joins with a leading comma, then deletes it: [A, B] builds ",A,B", which becomes
            // "A,B". The list is non-empty here, so index 0 exists.
            StringBuilder sb = new StringBuilder();
            for (String item : roles) {
                sb.append(",");
                sb.append(item);
            }
            sb.deleteCharAt(0);
            acccesssRole = sb.toString();
        }

        String mobile = StringCache.getInstance().get("mobile");
        Observable<EventAccessModel> observable = ServiceFactory.createService(DynamicApi.class)
                .setEventAccess(mobile, eventId, acccesssRole);
        subscribe(observable, new BaseObserver<EventAccessModel>(activity) {
            @Override
            public void onSuccess(EventAccessModel result) {
                PagerState pager = new PagerState();
                pager.url = eventId;
                pager.index = eventType;
                // "1" when every available role is selected
                pager.path = "0";
                // Only counts are compared: choosing 3 of 3 available roles sets "1", while 2 of 3
                // keeps "0". A null choice keeps "0".
                if (roles != null && roles.size() == VisibleSetPresenter.this.roles.size()) {
                    pager.path = "1";
                }
                EventBus.getDefault().post(pager);
                activity.finish();
            }
        });
    }

}
