/*
 * Fills a game card's rating tab from the game's review statistics. The constructor first runs
 * setup, which styles the layout's views once and creates the comment square and the four star
 * rows that later updates write into. It then calls refreshUI, which sets the recommendation
 * count, the review total, the stars of each row and a bar chart of the rating distribution. Sizes
 * come from screen dimensions through ResolutionHelper.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.data.BazaarStats;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.model.CommentSquare;
import com.ralverio.weareplaystation.model.GameListItemV2;
import com.ralverio.weareplaystation.screens.interfaces.FilterableScreen;
import com.ralverio.weareplaystation.util.Colors;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class GameGeneralRating implements FilterableScreen
{
	
	/**
	 * One twelfth of the screen width in dp, e.g. 60 on a 720-wide screen; it is the width of each
	 * star cell, each distribution column and each person label.
	 */
	private int colWidth = ResolutionHelper.getScreenWidthDP() / 12;
	/**
	 * Created in setupRecommandation with a count of 0 and given the game's recommended count in
	 * refreshUI.
	 */
	private CommentSquare commentSquare;
	/**
	 * The four star rows are built by createNewNotationRow in setupGeneralRating; each holds five
	 * stars with ids 0 to 4 that updateStars looks up.
	 */
	private HorizontalLayout generalNoteContainer;
	private HorizontalLayout jouabilityNoteContainer;
	private HorizontalLayout graphismeNoteContainer;
	private HorizontalLayout lifeNoteContainer;
	
	/**
	 * Constructor
	 * @param game
	 * @param generalContent View containing the layout 
	 * @param controller
	 */
	public GameGeneralRating(final Game game, final View generalContent, final Controller controller)
	{
		// setup must come before refreshUI, because refreshUI writes into commentSquare and the
		// star rows that setup creates.
		setup(generalContent);
		refreshUI(generalContent, game);
	}
	

	/**
	 * Initialize the UI
	 */
	private void setup(final View generalContent)
	{
        setupReview(generalContent);
        setupRecommandation(generalContent);
        final HorizontalLayout emptyRow = (HorizontalLayout)generalContent.findView(R.id.hor_empty);
        emptyRow.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);
        setupGeneralRating(generalContent);
        setupNumPerson(generalContent);
        setupReviewRepartition(generalContent);
    }

	/**
	 * Refresh the UI
	 * @param game
	 * @param generalContent View containing the layout
	 */
	public void refreshUI(final View generalContent, final Game game)
	{
    	// All figures come from the game's bazaar product stats: the review count goes into
    	// txt_num_avis, the four ratings into the star rows and the distribution into the bar
    	// chart.
    	final BazaarStats stats = game.getBazaarProduct().getStats();
    	commentSquare.setNumPlayer(game.getRecommendedCount());
    	((TextLabel) generalContent.findView(R.id.txt_num_avis)).setText(String.valueOf(stats.reviewsNb));
    	updateImageStars(stats.getGeneralRating(), stats.getGamePlayRating(), stats.getGraphismeRating(), stats.getLifeSpanRating());
    	updateReviewRepartition(stats.getRatingDistribution(), generalContent);
	}
	
    private void updateImageStars(final float generalRating, final float gamePlayRating, final float graphismeRating, final float lifeSpanRating)
    {
    	updateStars(generalRating, generalNoteContainer);
    	updateStars(gamePlayRating, jouabilityNoteContainer);
    	updateStars(graphismeRating, graphismeNoteContainer);
    	updateStars(lifeSpanRating, lifeNoteContainer);
    }
    
    /**
     * Fetches the three star images on each call and walks stars 0 to 4 of the row, found by the
     * ids set in createNewNotationRow.
     */
    private void updateStars(final float rating, final HorizontalLayout starContainer)
    {
		Image starFull = ResManager.getImage(R.drawable.n0053_game_card_star_full);
    	final Image starHalf = ResManager.getImage(R.drawable.n0054_game_card_star_half);
    	final Image starEmpty = ResManager.getImage(R.drawable.n0052_game_card_star_empty);
    	int j = 0;
    	for (j = 0; j < 5; j++)
    	{
			final ImageLabel star = (ImageLabel) starContainer.findView(j);
			// A star is full while the whole part of the rating covers it: for 3.6, j = 0, 1 and 2
			// pass (j <= 2.6).
			if (j <= rating - 1) {
				star.setImage(starFull);
			} else {
				// The first star past the whole part shows the fraction: above .75 full, above .25
				// half, otherwise empty. So 3.6 gives a half fourth star, 4.8 a full fifth star
				// and 3.0 an empty fourth star. The loop then stops and does not touch later
				// stars, and a rating of 5 fills all five without reaching this branch.
				if (rating % 1 > 0.75f) {
					starFull = starFull;
				} else if (rating % 1 > 0.25f){
					starFull = starHalf;
				} else {
					starFull = starEmpty;
				}
					
				star.setImage(starFull);
				break;
			}
		}
    }
	
	/**
	 * Appends one column per entry of arrayNb to the graphics container, scaled so the largest
	 * count reaches a seventh of the screen height.
	 */
	private void updateReviewRepartition(final int[] arrayNb, final View generalContent)
	{
		final int maxGraphicsHeight = ResolutionHelper.getScreenHeightDP() / 7;
		int i;
		final HorizontalLayout graphicsContainer = (HorizontalLayout)generalContent.findView(R.id.HOR_REPARTITION_GRAPHICS);
		int maxValue = 0;
		
		for( i = 0; i < arrayNb.length; i++){
			maxValue = Math.max(maxValue, arrayNb[i]);
		}
		
		// This is the height per review: a screen height of 700 gives 100, and counts {2, 0, 10,
		// 4, 1} give 10 per review and bars of 20, 0, 100, 40 and 10. If every count is 0 this
		// float division gives Infinity, 0 * Infinity is NaN and the int cast yields 0, so all
		// bars are flat.
		final float onePercent = (float)maxGraphicsHeight / (float)maxValue;
		
		for( i = 0; i < arrayNb.length; i++){
			// The int cast truncates, so a computed height of 12.9 becomes 12.
			graphicsContainer.addView(createnewGraphics(arrayNb[i], (int)(arrayNb[i] * onePercent)));
		}
	}
	
	/**
	 * Builds one column with the count on top and a bar below it. The bar is two thirds of
	 * colWidth wide (40 when colWidth is 60) and has the given height.
	 */
	private VerticalLayout createnewGraphics(final int value, final int height)
	{
		final VerticalLayout container = new VerticalLayout();
		container.setStretchMode(2, 2);
		container.setContentAlignment(33);
		container.setWidth(colWidth);
		
		final TextLabel valueLabel = new TextLabel( ""+value);
		valueLabel.setStretchMode(2, 2);
		valueLabel.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		valueLabel.setTextColor(Color.BLACK);
		container.addView(valueLabel);
		
		// A zero count shows a blank label instead of "0".
		if (value == 0) {
			valueLabel.setText(" ");
		}
		
		final View graphicsBar = new VerticalLayout();
		graphicsBar.setWidth(colWidth * 2 / 3);
		graphicsBar.setHeight(height);
		graphicsBar.setBackground(4);
		
		container.addView(graphicsBar);
		
		return container;
	}
	
    /**
     * Sets the players' review header row to the card row height. It indents the row by the shared
     * spacing plus 2 scaled dp, the same indent the rating rows and txt_evalute use.
     */
    private void setupReview(final View generalContent) {
        final HorizontalLayout hor_palyers_avis = (HorizontalLayout)generalContent.findView(R.id.hor_palyers_avis);
        hor_palyers_avis.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);
        
        hor_palyers_avis.setPaddingLeft(GameCardScreenV2.GENERAL_SPACING + ResolutionHelper.getDpWithRatio(2));
    }

    
    private void setupRecommandation(final View generalContent) {
        final HorizontalLayout hor_rec = (HorizontalLayout)generalContent.findView(R.id.hor_rec);
        hor_rec.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);
        hor_rec.setPaddingRight(GameCardScreenV2.GENERAL_SPACING / 2);
        hor_rec.setPaddingLeft(GameCardScreenV2.GENERAL_SPACING);
        hor_rec.setBackgroundColor(Colors.TITLE_BLUE);
        final TextLabel txt_rec = ((TextLabel)generalContent.findView(R.id.txt_rec));
        txt_rec.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

        final VerticalLayout par_PDP = (VerticalLayout)generalContent.findView(R.id.par_PDP);
    	// The square is 35% of the list item width on each side and shows a count of 0 until
    	// refreshUI sets the real one.
    	commentSquare = new CommentSquare(0,
        		(int)(GameListItemV2.targetedItemWidth * 0.35), (int)(GameListItemV2.targetedItemWidth * 0.35));
    	par_PDP.addView(commentSquare.getUI());
    }
    
    private void setupReviewRepartition(final View generalContent) {
        final TextLabel txt_evalute = (TextLabel)generalContent.findView(R.id.txt_evalute);
        txt_evalute.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
        txt_evalute.setPaddingLeft(GameCardScreenV2.GENERAL_SPACING
        		+ ResolutionHelper.getDpWithRatio(2));
        
        final TextLabel txt_avis = (TextLabel)generalContent.findView(R.id.txt_avis);
        txt_avis.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
        
        final TextLabel txt_num_avis = (TextLabel)generalContent.findView(R.id.txt_num_avis);
        txt_num_avis.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

    }
 
    /**
     * Adds the four rating rows to ver_note, each followed by a separator line; only the general
     * row uses the bold font. The rows are kept in fields so updateImageStars can reach them
     * later.
     */
    private void setupGeneralRating(final View generalContent) {
    	final VerticalLayout ver_main_graphic = (VerticalLayout)generalContent.findView(R.id.ver_main_graphic);
        ver_main_graphic.setPaddingRight(GameCardScreenV2.GENERAL_SPACING);
        
        // General note
    	final VerticalLayout noteRowsContainer = (VerticalLayout) generalContent.findView(R.id.ver_note);
    	generalNoteContainer = createNewNotationRow(R.string.TXT_NOTE_GENERALE, ResolutionHelper.FONT_ARIALB_MEDIUM);
    	noteRowsContainer.addView(generalNoteContainer);
    	noteRowsContainer.addView(createNotationRowSeparator());
    	
    	
    	jouabilityNoteContainer = createNewNotationRow(R.string.TXT_JOUABILITE, ResolutionHelper.FONT_ARIAL_MEDIUM);
    	noteRowsContainer.addView(jouabilityNoteContainer);
    	noteRowsContainer.addView(createNotationRowSeparator());
    	
    	graphismeNoteContainer = createNewNotationRow(R.string.TXT_GRAPHISME, ResolutionHelper.FONT_ARIAL_MEDIUM);
    	noteRowsContainer.addView(graphismeNoteContainer);
    	noteRowsContainer.addView(createNotationRowSeparator());
    	
    	lifeNoteContainer = createNewNotationRow(R.string.TXT_DUREE_DE_VIE, ResolutionHelper.FONT_ARIAL_MEDIUM);
    	noteRowsContainer.addView(lifeNoteContainer);
    	noteRowsContainer.addView(createNotationRowSeparator());
    }
    
    private HorizontalLayout createNewNotationRow(final int textResource, final Font font)
    {
    	final HorizontalLayout mainContainer = new HorizontalLayout();
    	// The row takes its label's string resource id as its view id.
    	mainContainer.setId(textResource);
    	mainContainer.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);
    	mainContainer.setStretchHorizontalMode(4);
    	mainContainer.setContentAlignment(2);
    	mainContainer.setPaddingLeft(GameCardScreenV2.GENERAL_SPACING + ResolutionHelper.getDpWithRatio(2) );
    	
    	final TextLabel label = new TextLabel(textResource);
    	label.setFont(font);
    	label.setStretchMode(2, 4);
    	label.setContentAlignment(6);
    	label.setTextColor(Color.BLACK);
    	mainContainer.addView(label);
    	
    	final HorizontalLayout separator = new HorizontalLayout();
    	separator.setStretchHorizontalMode(4);
    	mainContainer.addView(separator);
    	
    	for (int i = 0; i < 5; i++) {
    		final HorizontalLayout starContainer = new HorizontalLayout();
    		starContainer.setStretchVerticalMode(4);
    		starContainer.setContentAlignment(3);
    		starContainer.setWidth(colWidth);

        	final ImageLabel star = new ImageLabel(R.drawable.n0052_game_card_star_empty);
    		// Ids 0 to 4 are the values updateStars passes to findView. Every star starts as the
    		// empty image until the ratings are applied.
    		star.setId(i);
    		starContainer.addView(star);
    		mainContainer.addView(starContainer);
		}
    	
    	return mainContainer;
    }
    
    /**
     * A 2 scaled dp dark line placed under each rating row.
     */
    private HorizontalLayout createNotationRowSeparator()
    {
    	final HorizontalLayout separator = new HorizontalLayout();
    	separator.setBackgroundColor(Color.rgb(0x333333));
    	separator.setStretchHorizontalMode(4);
    	separator.setHeight(ResolutionHelper.getDpWithRatio(2));
    	
    	return separator;
    }
    
    /**
     * Adds vertical padding to the person row. It gives each of the five person labels the same
     * colWidth as a star cell.
     */
    private void setupNumPerson(final View generalContent) {
        final HorizontalLayout hor_num_person = (HorizontalLayout)generalContent.findView(R.id.hor_num_person);
        hor_num_person.setPaddingTop(ResolutionHelper.getDpWithRatio(5));
        hor_num_person.setPaddingBottom(ResolutionHelper.getDpWithRatio(5));
        final TextLabel person_1 = ((TextLabel)generalContent.findView(R.id.person_1));
        person_1.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
        person_1.setWidth(colWidth);
        final TextLabel person_2 = ((TextLabel)generalContent.findView(R.id.person_2));
        person_2.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
        person_2.setWidth(colWidth);
        final TextLabel person_3 = ((TextLabel)generalContent.findView(R.id.person_3));
        person_3.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
        person_3.setWidth(colWidth);
        final TextLabel person_4 = ((TextLabel)generalContent.findView(R.id.person_4));
        person_4.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
        person_4.setWidth(colWidth);
        final TextLabel person_5 = ((TextLabel)generalContent.findView(R.id.person_5));
        person_5.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
        person_5.setWidth(colWidth);
    }

	/**
	 * The no-argument refresh required by FilterableScreen has an empty body; updates go through
	 * refreshUI(View, Game).
	 */
	@Override
	public void refreshUI() {
		
	}
}
