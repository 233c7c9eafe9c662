package maps;

import pigeon.GeneratedApi;

/** Fetches the tiles of one tile overlay from Dart. */
public final class TileFetcher {
    public final Messages.MapsCallbackApi callbackApi;
    public final String tileOverlayId;

    public TileFetcher(Messages.MapsCallbackApi callbackApi, String tileOverlayId) {
        this.callbackApi = callbackApi;
        this.tileOverlayId = tileOverlayId;
    }

    /** One tile request at a zoom; it completes with the tile, or with the error of the reply. */
    public static final class TileRequest implements GeneratedApi.ValueResult {
        public final TileFetcher outer;
        public final int zoom;
        public Messages.Tile tile;
        public Throwable error;

        public TileRequest(TileFetcher outer, int zoom) {
            this.outer = outer;
            this.zoom = zoom;
        }

        @Override
        public void success(GeneratedApi.ResultData result) {
            tile = (Messages.Tile) result;
        }

        @Override
        public void error(Throwable error) {
            this.error = error;
        }
    }
}
