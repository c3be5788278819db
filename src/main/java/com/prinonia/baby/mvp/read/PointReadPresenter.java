/*
 * Loads point-read cards page by page, keeps them in one growing list and decides what tapping a
 * card does. Free cards open straight away. Priced cards first ask the server whether the user is
 * a VIP, then either open or offer a purchase dialog that leads to a VIP product page or a
 * single-card order. The tapped card's index is kept in pendingPosition until the payment flow
 * reports back through onPayConfirmed, which marks that card as bought.
 */
package com.prinonia.baby.mvp.read;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.CheckVipModel;
import com.prinonia.baby.bean.PointerReadModel;
import com.prinonia.baby.bean.SpecialProductModel;
import com.prinonia.baby.mvp.market.detail.MarketDetailActivity;
import com.prinonia.baby.mvp.read.detail.PointReadDetailActivity;
import com.prinonia.baby.mvp.read.detail.audio.AudioDetailActivity;
import com.prinonia.baby.mvp.read.detail.video.VideoDetailActivity;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.mvp.pay.BasePayPresenter;

import app.baby.mvp.reading.ReadingView;
import app.base.navigation.ActivityNavigator;
import app.network.ServiceFactory;
import app.cache.StringCache;

import java.util.ArrayList;
import java.util.List;

public class PointReadPresenter extends BasePayPresenter<ReadingView> {
    /**
     * page is the last requested page, starting at 1; pageCount is the server's total, and page <
     * pageCount tells the view whether more pages remain.
     */
    int page = 1, pageCount = 1;
    private List<PointerReadModel.CardBean> cards;
    /**
     * Index of the card awaiting payment, or -1 when none is pending.
     */
    private int pendingPosition = -1;

    private List<SpecialProductModel.IdBean> products;

    @Override
    public void onPayConfirmed() {
        // Nothing to update unless a single-card purchase was started from the dialog.
        if (pendingPosition == -1) {
            return;
        }
        // Setting buyflag to "1" lets a non-VIP user open this card next time without seeing the
        // purchase dialog.
        cards.get(pendingPosition).setBuyflag("1");
        pendingPosition = -1;
        CustomToast.showSuccess(activity, "购买成功");
    }


    private void loadCardList() {
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(BabyApi.class).getPointReadList(mobile, page), new BaseObserver<PointerReadModel>(activity) {
            @Override
            public void onSuccess(PointerReadModel model) {
                if (model == null) {
                    return;
                }
                try {
                    // If the count is not a number, the previous pageCount is kept.
                    pageCount = Integer.parseInt(model.getPagecount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (cards == null) {
                    cards = new ArrayList<>();
                }
                if (model.getCard() != null) {
                    // Pages are appended, so the same list instance grows and is passed to the
                    // view each time.
                    cards.addAll(model.getCard());
                }
                // Example: on page 2 with pagecount "3" the view gets hasNextPage true; on page 3
                // it gets false and drops the footer.
                view.showCards(cards, page<pageCount);
            }

            @Override
            public void onFailure(BaseModel error) {
                super.onFailure(error);
                // A failed next page is requested again on the next scroll to the footer.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    private void showPurchaseDialog(final int position) {
        // Recorded before the request so onPayConfirmed knows which card a later payment belongs
        // to.
        pendingPosition = position;
        subscribe(ServiceFactory.createService(BabyApi.class).getSystemProductUrl("vip_card"), new BaseObserver<SpecialProductModel>(activity) {
            @Override
            public void onSuccess(SpecialProductModel response) {
                products = response.getList();
                if (products == null) {
                    products = new ArrayList<>();
                }
                // 单本购买 产品
                String[] items = new String[products.size() + 1];
                // The dialog lists each product name followed by one extra single-purchase entry;
                // with two products, items has three entries and which == 2 means a single
                // purchase.
                for (int i = 0; i < products.size(); i++) {
                    items[i] = products.get(i).getName();
                }
                items[items.length - 1] = "单本购买";
                new AlertDialog.Builder(activity)
                        .setItems(items, (dialog, which) -> {
                            dialog.dismiss();
                            if (which < products.size()) {
                                // Choosing a product opens its market detail page with the product
                                // id.
                                ActivityNavigator.startWithArgument(activity, MarketDetailActivity.class, products.get(which).getId());
                            } else {
                                // 单本购买商品
                                String orderJson = buildProductJson(cards.get(position).getId(), "SYS_点读卡", "vip_card");
                                // The order is built from the tapped card's id with fixed product
                                // labels and handed to createOrder from the base pay presenter.
                                createOrder("", orderJson, "", "", "");
                            }
                        })
                        .create()
                        .show();
            }
        });
    }


    public void openCard(int position) {
        boolean isEmptyPrice = TextUtils.isEmpty(cards.get(position).getPrice());
        // A card counts as free when its price is empty or parses to zero, such as "0.00"; a price
        // such as "9.9" goes through the VIP check.
        boolean isFree = isEmptyPrice || 0 == Double.parseDouble(cards.get(position).getPrice());
        if (isFree) {
            // Routing by type: video and audio cards pass the whole card bean, and any other type
            // passes only the card id.
            if ("video".equals(cards.get(position).getType())) {
                ActivityNavigator.startWithArgument(activity, VideoDetailActivity.class, cards.get(position));
            } else if ("audio".equals(cards.get(position).getType())) {
                ActivityNavigator.startWithArgument(activity, AudioDetailActivity.class, cards.get(position));
            } else {
                ActivityNavigator.startWithArgument(activity, PointReadDetailActivity.class, cards.get(position).getId());
            }
        } else {
            String mobile = StringCache.getInstance().get("mobile");
            subscribe(ServiceFactory.createService(BabyApi.class).isVip(mobile), new BaseObserver<CheckVipModel>(activity) {
                @Override
                public void onSuccess(CheckVipModel model) {
                    // VIP users open any card; non-VIPs get the purchase dialog only when buyflag
                    // is "0", and any other buyflag opens the card.
                    if ("1".equals(model.getVip())) {
                        if ("video".equals(cards.get(position).getType())) {
                            ActivityNavigator.startWithArgument(activity, VideoDetailActivity.class, cards.get(position));
                        } else if ("audio".equals(cards.get(position).getType())) {
                            ActivityNavigator.startWithArgument(activity, AudioDetailActivity.class, cards.get(position));
                        } else {
                            ActivityNavigator.startWithArgument(activity, PointReadDetailActivity.class, cards.get(position).getId());
                        }
                    } else if ("0".equals(cards.get(position).getBuyflag())) {
                        showPurchaseDialog(position);
                    } else {
                        if ("video".equals(cards.get(position).getType())) {
                            ActivityNavigator.startWithArgument(activity, VideoDetailActivity.class, cards.get(position));
                        } else if ("audio".equals(cards.get(position).getType())) {
                            ActivityNavigator.startWithArgument(activity, AudioDetailActivity.class, cards.get(position));
                        } else {
                            ActivityNavigator.startWithArgument(activity, PointReadDetailActivity.class, cards.get(position).getId());
                        }
                    }
                }

                @Override
                public void onFailure(BaseModel error) {
                    // errors are not reported here
                }
            });
        }
    }

    public void loadNextPage() {
        // The page number is advanced before the request and is rolled back if the request
        // fails.
        page++;
        loadCardList();
    }

    @Override
    public void handleArguments(Object args) {
        super.handleArguments(args);
        // The first page is requested once the base presenter has processed the arguments.
        loadCardList();
    }
}
