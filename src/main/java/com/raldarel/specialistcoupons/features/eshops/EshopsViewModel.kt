/*
 * Supplies a shop-directory screen with a fixed, in-memory list of group headers and shop entries,
 * and with a channel through which the screen reports which shop URL was chosen. The list is built
 * once, when the view model is constructed, and is held in LiveData. Observers therefore get it as
 * soon as they subscribe, and again whenever a caller replaces it. The chosen URL flows the other
 * way: the screen writes it into selectedUrl, and observers read that same object through result.
 * The list and the URL channel are separate LiveData objects and share no state.
 */
package com.raldarel.specialistcoupons.features.eshops

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.raldarel.specialistcoupons.R

import common.Resource

import app.model.EshopItem
import app.model.ListItem
import app.model.TextItem

import app.domain.EshopsRepository

/**
 * Because it extends ViewModel, one instance outlives configuration changes of the screen that
 * owns it. The list and the last posted URL therefore survive a rotation without being rebuilt. It
 * takes its repository as a constructor argument, so whoever obtains it needs a ViewModel factory
 * that supplies that argument. A factory that only calls a no-argument constructor cannot build
 * it. Since both selectedUrl and eshops are public MutableLiveData, any holder of the instance can
 * change them, not only the view model itself.
 */
class EshopsViewModel(private val eshopsRepository: EshopsRepository) : ViewModel() {

    /**
     * The screen posts the tapped shop's URL here; result stays without a value until a tap.
     */
    val selectedUrl: MutableLiveData<Resource<String>> = MutableLiveData()
    /**
     * The same object as selectedUrl, exposed under the read-only LiveData type so observers can
     * read but not set it.
     */
    val result: LiveData<Resource<String>> = selectedUrl

    /**
     * A flat list that mixes two kinds of ListItem: a TextItem header, followed by the EshopItem
     * entries of that group, repeated for each group. Grouping comes only from this order, so a
     * new shop must go after its header and before the next TextItem. Each EshopItem takes, in
     * order, an integer, an icon drawable shared by its whole group, a display name, a URL, a
     * group label string and a boolean flag. The group label is a separate literal from the header
     * text. For one group it is written without the spaces the header has, so code that compares
     * the two must not expect an exact match. Passing the list to the MutableLiveData constructor
     * gives it a value from the start, so it is never null before a first post.
     */
    val eshops = MutableLiveData<List<ListItem>>(
        listOf(

            TextItem("Amazon"),
            EshopItem(10, R.drawable.ic_logo_amazon, "Amazon Γερμανικό", "http://amzn.to/2euEdkl", "Amazon", false),
            EshopItem(10, R.drawable.ic_logo_amazon, "Amazon Ιταλικό", "https://amzn.to/2RDPnTf", "Amazon", false),
            EshopItem(10, R.drawable.ic_logo_amazon, "Amazon Αγγλικό", "http://amzn.to/2foCHPK", "Amazon", false),
            EshopItem(10, R.drawable.ic_logo_amazon, "Amazon Ισπανικό", "https://amzn.to/31lXb3M", "Amazon", false),
            EshopItem(10, R.drawable.ic_logo_amazon, "Amazon Γαλλικό", "http://amzn.to/2sz6s7N", "Amazon", false),
            EshopItem(10, R.drawable.ic_logo_amazon, "Amazon Αμερικάνικο", "http://amzn.to/2fNoHMC", "Amazon", false),


            /*****       ΤΕΧΝΟΛΟΓΙΑ   *******/
            TextItem("Τεχνολογία"),

            EshopItem(10, R.drawable.ic_game_controller_outline, "E-shop", "http://mikk.ro/CfqA", "Τεχνολογία", true),
            EshopItem(20, R.drawable.ic_game_controller_outline, "Mediamarkt", "http://mikk.ro/Cfp6", "Τεχνολογία", true),
            EshopItem(10, R.drawable.ic_game_controller_outline, "Public", "http://mikk.ro/Cfpz", "Τεχνολογία", true),
            EshopItem(10, R.drawable.ic_game_controller_outline, "ebay", "https://ebay.us/MpujRe", "Τεχνολογία", false),

            /*****       ΠΑΙΔΙΚΑ   *******/
            TextItem("Παιδικά"),
            EshopItem(10, R.drawable.ic_happy_outline, "Μουστάκας", "http://mikk.ro/CfpS", "Παιδικά", true),
            EshopItem(10, R.drawable.ic_happy_outline, "Alouette", "http://mikk.ro/CfpK", "Παιδικά", false),
            EshopItem(10, R.drawable.ic_happy_outline, "BabylonFashion", "http://mikk.ro/CfpL", "Παιδικά", false),
            EshopItem(10, R.drawable.ic_happy_outline, "Cilek", "http://mikk.ro/CfpM", "Παιδικά", false),
            EshopItem(10, R.drawable.ic_happy_outline, "DPam", "http://mikk.ro/CfpN", "Παιδικά", false),
            EshopItem(10, R.drawable.ic_happy_outline, "Energiers", "http://mikk.ro/CfpP", "Παιδικά", false),
            EshopItem(10, R.drawable.ic_happy_outline, "Mini Raxevsky", "http://mikk.ro/CfpR", "Παιδικά", false),
            EshopItem(10, R.drawable.ic_happy_outline, "Sam 0-13", "http://mikk.ro/CfpT", "Παιδικά", false),
            EshopItem(10, R.drawable.ic_happy_outline, "Sophie La Girafe", "http://mikk.ro/CfpU", "Παιδικά", false),
            EshopItem(10, R.drawable.ic_happy_outline, "SuperPanes", "http://mikk.ro/CfpV", "Παιδικά", false),

            /*****       ΡΟΥΧΑ - ΚΑΛΛΥΝΤΙΚΑ   *******/
            TextItem("Ρούχα - Καλλυντικά"),
            EshopItem(10, R.drawable.ic_shirt_outline, "About you", "https://bit.ly/Aboutyouspecialist", "Ρούχα-Καλλυντικά", true),
            EshopItem(10, R.drawable.ic_shirt_outline, "Sneaker10", "https://mikk.ro/C4kW", "Ρούχα-Καλλυντικά", true),
            EshopItem(10, R.drawable.ic_shirt_outline, "Attica", "http://mikk.ro/CfpZ", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Attrattivo", "http://mikk.ro/Cfpb", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Brands Galaxy", "http://mikk.ro/Cfpd", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Celestino", "http://mikk.ro/Cfpe", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Corona Di Fiori", "http://mikk.ro/Cfpf", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Cosmos Sports", "http://mikk.ro/Cfpg", "Ρούχα-Καλλυντικά", true),
            EshopItem(10, R.drawable.ic_shirt_outline, "Factory Outlet", "http://mikk.ro/Cfph", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Galerie de Beaute", "http://mikk.ro/Cfpi", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Koolfly", "http://mikk.ro/Cfpj", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Maroudas", "http://mikk.ro/Cfpk", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "My Aroma", "http://mikk.ro/Cfp5", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Notos Gallery", "http://mikk.ro/Cfpm", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Parex", "http://mikk.ro/Cfpn", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Prince Oliver", "http://mikk.ro/Cfpo", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Sephora", "http://mikk.ro/Cfpp", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Step One", "http://mikk.ro/Cfpq", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "The Body Shop", "http://mikk.ro/Cfpr", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Toi & Moi", "http://mikk.ro/Cfps", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Thiumph", "http://mikk.ro/Cfpt", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Tsakiris Mallas", "http://mikk.ro/Cfpu", "Ρούχα-Καλλυντικά", false),
            EshopItem(10, R.drawable.ic_shirt_outline, "Zakcret", "http://mikk.ro/Cfpv", "Ρούχα-Καλλυντικά", false),

            /*****       ΑΣΦΑΛΕΙΕΣ   *******/
            TextItem("Ασφάλειες"),
            EshopItem(10, R.drawable.ic_lock_open_outline, "Cosmote Insurance", "http://mikk.ro/ChNx", "Ασφάλειες", true),
            EshopItem(10, R.drawable.ic_lock_open_outline, "Insurance Market", "http://mikk.ro/ChN2", "Ασφάλειες", true),

            /*****       ΔΙΑΦΟΡΑ   *******/
            TextItem("Διάφορα"),
            EshopItem(10, R.drawable.ic_shuffle_outline, "SpitiShop", "https://mikk.ro/DDT7", "Διάφορα", true),
            EshopItem(10, R.drawable.ic_shuffle_outline, "ΑΒ Βασιλόπουλος", "http://mikk.ro/Cfpx", "Διάφορα", true),
            EshopItem(10, R.drawable.ic_shuffle_outline, "Myikona", "http://mikk.ro/Cfp3", "Διάφορα", false),
            EshopItem(10, R.drawable.ic_shuffle_outline, "Μαρκάκης Οπτικά", "http://mikk.ro/Cfp7", "Διάφορα", true),
            EshopItem(10, R.drawable.ic_shuffle_outline, "eFarmakeio", "http://mikk.ro/Cfp9", "Διάφορα", false),
            EshopItem(10, R.drawable.ic_shuffle_outline, "24Home", "http://mikk.ro/CfqC", "Διάφορα", false),
            EshopItem(10, R.drawable.ic_shuffle_outline, "Douleutaras", "http://mikk.ro/CfqB", "Διάφορα", false),

            /*****       ΤΑΞΙΔΙΑ   *******/
            TextItem("Ταξίδια"),
            EshopItem(10, R.drawable.ic_airplane_outline, "Aegean", "http://mikk.ro/CfpF", "Ταξίδια", true),
            EshopItem(10, R.drawable.ic_airplane_outline, "Olympic Airways", "http://mikk.ro/Cfp2", "Ταξίδια", true),
            EshopItem(10, R.drawable.ic_airplane_outline, "Volotea", "http://mikk.ro/CfpH", "Ταξίδια", true),
            EshopItem(10, R.drawable.ic_airplane_outline, "Airshop", "http://mikk.ro/CfpG", "Ταξίδια", false),
            EshopItem(10, R.drawable.ic_airplane_outline, "Petas", "http://mikk.ro/Cfp0", "Ταξίδια", false),

            /*****       ΚΟΜΜΩΤΗΡΙΟΥ   *******/
            TextItem("Κομμωτηρίου"),
            EshopItem(10, R.drawable.ic_cut_outline, "Ariane", "http://mikk.ro/CfpW", "Κομμωτηρίου", false),
            EshopItem(10, R.drawable.ic_cut_outline, "HairwayBeauty", "http://mikk.ro/CfpY", "Κομμωτηρίου", false)


        )
    )
}
