/*
 * Keeps the e-book list's paging state and the books loaded so far, and decides what tapping a
 * book does. handleArguments starts the first page load, and later pages come through
 * loadNextPage. Each response is appended to books, and the whole list is sent to the view.
 * Tapping a priced book asks the server whether the user is a VIP, then either opens the book or
 * fetches bundle products and shows a purchase dialog. toBuyPosition remembers the chosen book
 * until onPayConfirmed marks it bought.
 */
package com.prinonia.baby.mvp.ebook;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.CheckVipModel;
import com.prinonia.baby.bean.EBookModel;
import com.prinonia.baby.bean.SpecialProductModel;
import com.prinonia.baby.mvp.ebook.detail.EBookDetailActivity;
import com.prinonia.baby.mvp.market.detail.MarketDetailActivity;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.mvp.pay.BasePayPresenter;

import app.ebook.view.EBookListView;
import app.base.navigation.ActivityNavigator;
import app.cache.StringCache;
import app.network.ServiceFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EBookPresenter extends BasePayPresenter<EBookListView> {
    /**
     * One-based number of the page requested most recently; loadNextPage raises it before
     * fetching.
     */
    public int page = 1;
    /**
     * Total number of pages reported by the server; it keeps its last value when the server's
     * count can't be parsed.
     */
    public int pageCount = 1;
    /**
     * Grows across pages and is the same list the view's adapter shows, so grid positions index
     * into it.
     */
    public List<EBookModel.BookBean> books;
    public List<SpecialProductModel.IdBean> specialProducts;
    /**
     * -1 means no purchase is pending.
     */
    public int toBuyPosition = -1;

    @Override
    public void onPayConfirmed() {
        // Ignores a confirmation that arrives when no purchase dialog chose a book.
        if (toBuyPosition == -1) return;
        // Setting buyflag to "1" makes the next tap open this book, since onBookClick offers a
        // purchase only when buyflag is "0".
        books.get(toBuyPosition).setBuyflag("1");
        toBuyPosition = -1;
        CustomToast.showSuccess(activity, "购买成功");
    }

    public final void loadBookList() {
        // The cached mobile value identifies the user to the server.
        String mobile = StringCache.getInstance().get("mobile");
        BabyApi service = ServiceFactory.createService(BabyApi.class);
        BaseObserver<EBookModel> observer = new BaseObserver<EBookModel>(activity) {
            @Override
            public void onSuccess(EBookModel data) {
                if (data == null) return;
                try {
                    // For example, a pagecount of "3" on page 1 gives hasMore true; on page 3 the
                    // check 3 < 3 is false, so the footer is removed.
                    pageCount = Integer.parseInt(data.getPagecount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Created on the first response. A response with a null book list adds nothing but
                // still refreshes the view.
                if (books == null) books = new ArrayList<>();
                if (data.getBook() != null) books.addAll(data.getBook());
                view.showEBooks(books, page < pageCount);
            }
        };
        subscribe(service.getBookList(mobile, page), observer);
    }

    public void loadNextPage() {
        // Raised before the request, so the response is appended as the following page.
        ++page;
        loadBookList();
    }

    public void onBookClick(int position) {
        // An empty price, or one that parses to zero such as "0.00", counts as free and skips the
        // VIP check.
        boolean free = TextUtils.isEmpty(books.get(position).getPrice()) || 0 == Double.parseDouble(books.get(position).getPrice());
        if (free) {
            ActivityNavigator.startWithArgument(activity, EBookDetailActivity.class, books.get(position));
        } else {
            String userId = StringCache.getInstance().get("mobile");
            BaseObserver<CheckVipModel> observer = new BaseObserver<CheckVipModel>(activity) {
                @Override
                public void onSuccess(CheckVipModel data) {
                    // VIP members open any book. Other users open it when buyflag is anything but
                    // "0", null included; only buyflag "0" leads to the purchase dialog.
                    if ("1".equals(data.getVip())) {
                        ActivityNavigator.startWithArgument(activity, EBookDetailActivity.class, (Serializable) books.get(position));
                    } else if (!"0".equals(books.get(position).getBuyflag())) {
                        ActivityNavigator.startWithArgument(activity, EBookDetailActivity.class, (Serializable) books.get(position));
                    } else {
                        showPurchaseDialog(position);
                    }
                }

                @Override
                public void onFailure(BaseModel baseModel) {
                }
            };
            subscribe(ServiceFactory.createService(BabyApi.class).isVip(userId), observer);
        }
    }

    public final void showPurchaseDialog(int position) {
        // Stored before the product request so that onPayConfirmed can find the book once payment
        // completes.
        this.toBuyPosition = position;
        BaseObserver<SpecialProductModel> observer = new BaseObserver<SpecialProductModel>(activity) {
            @Override
            public void onSuccess(SpecialProductModel data) {
                specialProducts = data.getList();
                if (specialProducts == null) specialProducts = new ArrayList<>();
                // Holds one entry per bundle product plus a final entry. With two products the
                // array has three items, and index 2 is the single-book choice.
                String[] list = new String[specialProducts.size() + 1];
                for (int i = 0; i < specialProducts.size(); i++) {
                    list[i] = specialProducts.get(i).getName();
                }
                // the extra last item buys this single book
                list[list.length - 1] = "单本购买";
                AlertDialog dlg = new AlertDialog.Builder(activity).setItems(list, (dialog, which) -> {
                    dialog.dismiss();
                    if (which < specialProducts.size()) {
                        // A bundle choice opens that product's market page instead of paying here.
                        ActivityNavigator.startWithArgument(activity, MarketDetailActivity.class, specialProducts.get(which).getId());
                    } else {
                        // Passes the book's id through buildProductJson into createOrder; both
                        // methods come from the base presenter.
                        createOrder("", buildProductJson(books.get(position).getId(), "SYS_电子书", "vip_ebook"), "", "", "");
                    }
                }).create();
                dlg.show();
            }
        };
        subscribe(ServiceFactory.createService(BabyApi.class).getSystemProductUrl("vip_ebook"), observer);
    }

    @Override
    public void handleArguments(Object arguments) {
        super.handleArguments(arguments);
        // The first page load starts only after the base class has handled the arguments.
        loadBookList();
    }
}
